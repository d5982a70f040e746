/*
 * A SourcePosition for one numbered part of a file, named as path:index. Parts start at 1, and
 * both parent and root return the same file at the next index.
 */
package app.util;

import java.io.File;

public final class PartFile extends SourcePosition {

   public final FileRef source;
   private final int index;

   public final SourcePosition parent() {
      return new PartFile(this.source, this.index + 1);
   }

   public final SourcePosition root() {
      return new PartFile(this.source, this.index + 1);
   }

   public final File file() {
      return this.source.file;
   }

   public final String getName() {
      FileRef fileRef = this.source;
      int partIndex = this.index;
      return fileRef.path + ':' + partIndex;
   }

   public PartFile(String path) {
      this(new FileRef(path, (byte)0));
   }

   private PartFile(FileRef source, int index) {
      this.source = source;
      this.index = index;
   }

   private PartFile(FileRef source) {
      this.source = source;
      this.index = 1;
   }
}
