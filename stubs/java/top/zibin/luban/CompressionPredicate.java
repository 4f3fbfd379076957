// Stand-in for Luban's top.zibin.luban.CompressionPredicate (not served by any registry): decides by
// path whether an image is compressed (true) or handed back as it is (false).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
