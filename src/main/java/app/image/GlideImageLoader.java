package app.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;

public final class GlideImageLoader implements b.u.a.e.a {
    @Override
    public View h(Context context) {
        return new ImageView(context);
    }

    @Override
    public void g(Context context, Object obj, View view) {
        ImageView imageView = (ImageView) view;
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.centerCrop().placeholder(R.mipmap.default_img).error(R.mipmap.default_img);
        Glide.with(context.getApplicationContext()).load(obj).apply(requestOptions).into(imageView);
    }
}
