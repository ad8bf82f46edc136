package e.a.c;

/**
 * Listener for a tapped designer sticker; path is "assets://folder/file".
 */
public interface a {
    void a(String path);
}
