/*
 * It has no equals override, so two keys match only when they are the same instance.
 */
package unnamed;

/**
 * Names the property whose change a ListenerBase reports.
 */
public final class ObservedProperty {
    public final String name;

    public ObservedProperty(String name) {
        this.name = name;
    }
}
