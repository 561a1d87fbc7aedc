/*
 * Immutable record of a found file: the file itself, the root it was found under, and a name that
 * stays distinct among same-named files.
 */
package unnamed;

import java.io.File;

/**
 * A file found under root, with the name that tells it apart from others of the same name.
 */
public abstract class BaseFileEntry {
    public final File file;
    public final File root;
    public final String disambiguatedName;

    protected BaseFileEntry(File file, File root, String disambiguatedName) {
        this.file = file;
        this.root = root;
        this.disambiguatedName = disambiguatedName;
    }
}
