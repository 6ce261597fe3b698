// Replacement for Luban 1.1.x OnRenameListener, written for this project.
package top.zibin.luban;

/** The file name (in the target directory) of the compressed copy of filePath. */
public interface OnRenameListener {
    String rename(String filePath);
}
