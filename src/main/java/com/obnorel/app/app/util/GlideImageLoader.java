/*
 * Image loader for the album picker that loads a path or URL into an ImageView with Glide.
 * AlbumFile requests go through their path.
 */
package com.obnorel.app.app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obnorel.app.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class GlideImageLoader implements AlbumLoader {
    private RequestOptions requestOptions;

    @Override
    public void load(ImageView view, AlbumFile albumFile) {
        load(view, albumFile.getPath());
    }

    @Override
    public void load(ImageView view, String url) {
        // The options are built on the first load and reused afterwards: center crop, no
        // animation, placeholder and error drawables, and disk caching of the transformed resource
        // only.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
            requestOptions.centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.icon_load_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        Glide.with(view.getContext())
                .load(url)
                .apply(requestOptions)
                .into(view);
    }
}
