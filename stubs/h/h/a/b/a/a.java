// Stand-in for the image-preview library's entry point (obfuscated h.h.a.b.a.a), which no registry
// here serves: shows the image full screen in a dialog; a tap closes it. Only the members the app
// calls.
package h.h.a.b.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a {
    public static void d(Context context, a_2 image, View from, boolean fromBottom) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        Glide.with(context).load(image.url).into(view);
        dialog.show();
    }
}
