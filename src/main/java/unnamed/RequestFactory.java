/*
 * Builds a Request from a context, index, options and listener.
 */
package unnamed;

public interface RequestFactory
{
    public Request create(final RequestContext context, final int index, final RequestOptions options, final RequestListener listener);
}
