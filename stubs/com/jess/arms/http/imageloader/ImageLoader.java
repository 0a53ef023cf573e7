/* Stand-in for MVPArms' ImageLoader: the presenters only hold it; the app loads pictures with Glide. */
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
