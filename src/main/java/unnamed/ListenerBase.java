/*
 * Base for value holders that report every set to a subclass through accept.
 */
package unnamed;

/**
 * Holds a property's value; setting it stores the new value, then reports the change to accept.
 */
public abstract class ListenerBase {
    private Object value;

    protected ListenerBase(Object initial) {
        this.value = initial;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value is stored before accept runs, so getValue inside accept already returns nu, and
     * setting an equal value is still reported.
     */
    public void setValue(ObservedProperty property, Object nu) {
        Object old = value;
        value = nu;
        accept(property, old, nu);
    }

    public abstract void accept(ObservedProperty property, Object old, Object nu);
}
