// Replacement for Luban 1.1.x CompressionPredicate, written for this project.
package top.zibin.luban;

/** false: the file is handed back as it is, without compressing. */
public interface CompressionPredicate {
    boolean apply(String path);
}
