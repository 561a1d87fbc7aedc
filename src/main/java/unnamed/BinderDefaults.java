package unnamed;

public final class BinderDefaults {
    // Read when the remote does not handle a transaction code.
    public static int status;
}
