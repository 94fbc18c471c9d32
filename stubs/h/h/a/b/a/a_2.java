// Stand-in for the image-preview library's image item (obfuscated h.h.a.b.a.a_2), which no registry
// here serves: one image address. Only the members the app calls.
package h.h.a.b.a;

public class a_2 {
    final String url;

    public a_2(String url) {
        this.url = url;
    }
}
