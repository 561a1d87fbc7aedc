/*
 * Concrete file entry that passes its file, root and disambiguated name to the base entry.
 */
package unnamed;

import java.io.File;

public final class ArchiveFile extends BaseFileEntry {
  public ArchiveFile(File file, File root, String disambiguatedName) {
    super(file, root, disambiguatedName);
  }
}
