/*
 * Static helpers that use Glide to load images into ImageViews from a string address, a file path
 * or a resource id. Every overload except setImageAsGif ends in one of the two setImageByAll
 * workers. These workers resolve the context, falling back to the app instance, and swap -1
 * placeholder or error ids for the shared no-data image. They then build a rounded-corner,
 * circular or plain rectangular request. String addresses go through getUrl, so relative paths
 * need setBaseUrl to have been called first. GlideRoundTransform draws the loaded bitmap as a
 * rounded rectangle for the corner case.
 */
package com.landetor.lt.common.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.landetor.lt.common.R;
import com.landetor.lt.common.base.BaseApp;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class GlideHelper {
    /**
     * Context for requests whose caller passes none; it is set by init, or taken from
     * BaseApp.instance the first time getContext finds it null.
     */
    private static Context sAppContext;
    /**
     * Prefix joined to string addresses that are neither existing files nor begin with http; set
     * it through setBaseUrl before loading such relative addresses.
     */
    private static String baseUrl;
    /**
     * Shared default shown while loading and on failure whenever a caller passes -1 for either id;
     * both defaults point at the same no-data image.
     */
    private static int sPlaceholderResId = R.mipmap.ic_image_nodata;
    private static int sErrorResId = R.mipmap.ic_image_nodata;

    public static void init(Context context) {
        sAppContext = context;
    }

    private static Context getContext() {
        if (null == sAppContext) {
            sAppContext = BaseApp.instance;
        }
        return sAppContext;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * The weak reference is read back at once while the argument is still strongly held, so this
     * returns the very ImageView passed in.
     */
    private static ImageView getWeakImageView(ImageView imageView) {
        //弱引用创建 ImageView
        WeakReference<ImageView> viewWeakReference = new WeakReference<>(imageView);
        return viewWeakReference.get();
    }

    /**
     * Existing files pass through as paths. Otherwise the first four characters decide: an address
     * starting "HTTPS:" lowercases to "https", contains "http" and is kept as is, while
     * "img/a.png" becomes baseUrl + "img/a.png".
     */
    private static String getUrl(String url) {
        // 如果是file文件直接返回路径
        if (FileUtils.isFileExists(url)) {
            return url;
        }
        // 若http格式的图片地址，返回图片格式即可
        String httpStr = url.substring(0, 4).toLowerCase();
        return httpStr.contains("http") ? url : (baseUrl + url);
    }

    /**
     * where  default ic_image_nodata
     *
     * @param url
     * @param imageView
     */
    public static void setDefaultImage(int url, ImageView imageView) {
        // Resolves to radius 0 and isRound false, which selects the plain rectangular request.
        setDefaultImage(url, imageView, 0);
    }

    /**
     * @param url
     * @param imageView
     * @param radius    圆角
     */
    public static void setDefaultImage(int url, ImageView imageView, int radius) {
        setDefaultImage(url, imageView, radius, false);
    }

    /**
     * Radius 0 with isCircular true picks the circle-crop branch of the resource-id worker.
     */
    public static void setRoundImage(int url, ImageView imageView) {
        setImageByAll(null, url, imageView, -1, -1, -1, -1, 0, true);
    }

    public static void setDefaultImage(int url, ImageView imageView, int radius, boolean isRound) {
        setImageByAll(null, url, imageView, -1, -1, -1, -1, radius, isRound);
    }

    public static void setDefaultImage(String url, ImageView imageView, int holderResId, boolean isRound) {
        setImageByAll(null, url, imageView, holderResId, holderResId, -1, -1, 0, true);
    }

    /**
     * where  default ic_image_nodata
     *
     * @param url
     * @param imageView
     */
    public static void setDefaultImage(String url, ImageView imageView) {
        // A null context makes the worker fall back to getContext.
        setDefaultImage(null, url, imageView, 0);
    }

    /**
     * where  default ic_image_nodata
     *
     * @param url
     * @param imageView
     */
    public static void setRoundImage(String url, ImageView imageView) {
        setImageByAll(null, url, imageView, -1, -1, -1, -1, 0, true);
    }

    public static void setRoundImage(String url, ImageView imageView, int holderResId) {
        // The one id serves as both placeholder and error image.
        setImageByAll(null, url, imageView, holderResId, holderResId, -1, -1, 0, true);
    }

    /**
     * @param url
     * @param imageView
     * @param radius    圆角
     */
    public static void setDefaultImage(String url, ImageView imageView, int radius) {
        setDefaultImage(null, url, imageView, radius);
    }

    public static void setDefaultImage(Context context, String url, ImageView imageView, int radius) {
        // With radius 0, this path ends in the plain rectangle branch, since isCircular is fixed
        // to false.
        setImageByAll(context, url, imageView, -1, -1, -1, -1, radius, false);
    }

    /**
     * where 服务器图片 loading and error
     *
     * @param url
     * @param imageView
     * @param radius      圆角
     * @param holderResId 占位图及错误显示图片
     */
    public static void setDefaultImage(String url, ImageView imageView, int radius, int holderResId) {
        // The same id is used for placeholder and error; any nonzero radius selects the
        // rounded-corner branch.
        setImageByAll(null, url, imageView, holderResId, holderResId, -1, -1, radius, false);
    }

    /**
     * @param url          图片地址或名称
     * @param view         显示的控件
     * @param placeHolder  默认占位图
     * @param errorHolder  默认错误显示图片
     */
    public static void setImage(String url, ImageView view, int placeHolder, int errorHolder) {
        setImageByAll(null, url, view, placeHolder, errorHolder, -1, -1);
    }

    /**
     * 固定图片大小 缩放
     *
     * @param url 图片地址或名称
     */
    public static void setImageByWH(String url, ImageView view, int width, int height) {
        // Both image ids are -1, so the shared no-data image is used as placeholder and as error
        // image.
        setImageByAll(null, url, view, -1, -1, width, height);
    }

    /**
     * 固定图片大小 缩放
     *
     * @param context            上下文环境
     * @param url                图片地址或名称
     * @param view               显示的控件
     * @param unFindResourceId   默认占位图
     * @param errorResourceId    默认错误显示图片
     * @param width              宽
     * @param height             高
     */
    public static void setImageByAll(Context context, String url, ImageView view, int unFindResourceId,
                                     int errorResourceId, int width, int height) {
        // Radius 0 and isCircular false route every call made through here to the plain rectangle
        // branch.
        setImageByAll(context, url, view, unFindResourceId, errorResourceId, width, height, 0, false);
    }

    /**
     * 加载图片
     *
     * @param context            上下文环境
     * @param url                图片地址或名称
     * @param imageView               显示的控件
     * @param unFindResId        默认占位图
     * @param errorResId         默认错误显示图片
     * @param width              宽
     * @param height             高
     * @param radius             圆角
     * @param isCircular         在布局界面必须设置两个长宽相等的值
     */
    public static void setImageByAll(Context context, String url, ImageView imageView, int unFindResId, int errorResId,
                                     int width, int height, int radius, boolean isCircular) {
        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true);
        // Empty or null addresses and a null view return without starting a request, so the view
        // keeps whatever it already shows.
        if (TextUtils.isEmpty(url) || imageView == null) return;
        Context loadContext = (context == null) ? getContext() : context;
        // -1 means take the shared default; any other value is used as the resource id itself.
        int unFindResourceId = (unFindResId == -1) ? sPlaceholderResId : unFindResId;
        int errorResourceId = (errorResId == -1) ? sErrorResId : errorResId;

        //圆角
        if (radius != 0) {
            // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the
            // already cropped bitmap, which matches the target size.
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new GlideRoundTransform(loadContext, radius));
            // dontTransform further down clears the transformations set so far; the rounded ones
            // still apply because apply(options) follows it, so moving apply above dontTransform
            // would lose them.
            Glide.with(loadContext).load(getUrl(url))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, which then shows
                            // the error image.
                            return false;
                        }

                        // The view gets the drawable here after its background is cleared, and
                        // returning false lets Glide deliver the same drawable to the target as
                        // well.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(loadContext, unFindResourceId))
                    .fallback(errorResourceId)
                    .error(errorResourceId)
                    .override(width, height)
                    .dontTransform()
                    .apply(options)
                    .into(getWeakImageView(imageView));
        } else if (isCircular) {
            //圆形
            Glide.with(loadContext).load(getUrl(url))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(loadContext, unFindResourceId))
                    .fallback(errorResourceId)
                    .error(errorResourceId)
                    .override(width, height)
                    .dontTransform()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(getWeakImageView(imageView));
        } else {
            //矩形
            Glide.with(loadContext).load(getUrl(url))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(loadContext, unFindResourceId))
                    .fallback(errorResourceId)
                    .error(errorResourceId)
                    .override(width, height)
                    .dontTransform()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(getWeakImageView(imageView));
        }
    }

    /**
     * set image
     * error 占位图片，如果错误失败等
     *
     * @param context
     * @param url
     * @param imageView
     * @param unFindResId
     * @param errorResId
     * @param width
     * @param height
     */
    public static void setImageByAll(Context context, int url, ImageView imageView, int unFindResId, int errorResId,
                                     int width, int height, int radius, boolean isCircular) {
        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true);
        // Same flow as the string worker, except that the resource id goes to Glide unchanged:
        // there is no empty-address check, no getUrl step and no null check on the view.
        Context loadContext = (context == null) ? getContext() : context;
        int unFindResourceId = (unFindResId == -1) ? sPlaceholderResId : unFindResId;
        int errorResourceId = (errorResId == -1) ? sErrorResId : errorResId;

        //圆角
        if (radius != 0) {
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new GlideRoundTransform(loadContext, radius));
            Glide.with(loadContext).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(loadContext, unFindResourceId))
                    .fallback(errorResourceId)
                    .error(errorResourceId)
                    .override(width, height)
                    .dontTransform()
                    .apply(options)
                    .into(getWeakImageView(imageView));
        } else if (isCircular) {
            //圆形
            Glide.with(loadContext).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(loadContext, unFindResourceId))
                    .fallback(errorResourceId)
                    .error(errorResourceId)
                    .override(width, height)
                    .dontTransform()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(getWeakImageView(imageView));
        } else {
            //矩形
            Glide.with(loadContext).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            setImageDrawable(imageView, resource);
                            return false;
                        }
                    })
                    .placeholder(getPlaceHolder(loadContext, unFindResourceId))
                    .fallback(errorResourceId)
                    .error(errorResourceId)
                    .override(width, height)
                    .dontTransform()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(getWeakImageView(imageView));
        }
    }


    /**
     * 固定图片大小
     *
     * @param context            上下文环境
     * @param url                图片地址或名称
     * @param view               显示的控件
     * @param unFindResourceId   默认占位图
     * @param errorResourceId    默认错误显示图片
     * @param width              宽
     * @param height             高
     */
    public static void setImageAsGif(Context context, int url, ImageView view, int unFindResourceId,
                                     int errorResourceId, int width, int height) {
        // -1 ids fall back to the shared defaults, as in the other loaders.
        int placeholderId = (unFindResourceId == -1) ? sPlaceholderResId : unFindResourceId;
        int errorId = (errorResourceId == -1) ? sErrorResId : errorResourceId;
        context = (context == null) ? getContext() : context;

        // asGif requires the resource to decode as an animated GIF. With no listener here, the
        // view's background is left in place, unlike in the other loaders.
        Glide.with(context).asGif().load(url)
                .placeholder(getPlaceHolder(context, placeholderId))
                .fallback(errorId)
                .error(errorId)
                .override(width, height)
                .dontTransform()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(getWeakImageView(view));
    }

    private static void setImageDrawable(ImageView imageView, Drawable resource) {
        // Clearing the background first stops anything drawn behind the view's image from showing
        // around the loaded drawable.
        imageView.setBackground(null);
        imageView.setImageDrawable(resource);
    }

    private static Drawable getPlaceHolder(Context context, int resourceId) {
        // -1 gives no placeholder; the loaders above resolve -1 to the default before calling, so
        // for them this always inflates a drawable.
        return (resourceId == -1 ? null : context.getDrawable(resourceId));
    }

    /**
     * Each instance draws with the radius it was constructed with.
     */
    public static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, fixed at construction.
         */
        private float radius = 0f;

        public GlideRoundTransform(Context context) {
            // Default corner radius is 4 dp.
            this(context, 4);
        }

        public GlideRoundTransform(Context context, int dp) {
            // Converts dp to pixels with the system density, e.g. 4 dp at density 2.75 gives 11
            // px.
            radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * bitmapPool: provides a mechanism to reuse Bitmaps to avoid redundant allocations.
         *
         * @param bitmapPool
         * @param bitmap
         * @param outWidth
         * @param outHeight
         */
        @Override
        protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
            // The output keeps the incoming bitmap's size rather than outWidth by outHeight; after
            // the CenterCrop in the rounded request, that size already equals the target.
            return roundCrop(bitmapPool, bitmap);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null source yields null.
            if (source == null) return null;
            // Reuses a same-sized bitmap from Glide's pool when one is available, otherwise
            // allocates one; ARGB_8888 has an alpha channel, so the cut corners can be
            // transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // A CLAMP shader with a rect equal to the source size paints the source pixel for
            // pixel; only the rounded corners are left undrawn.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // The x and y radii are the same, e.g. 11 px removes an 11 px quarter-circle from each
            // corner.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        /**
         * Appends the radius rounded to whole pixels, e.g. 22.0 px gives
         * "com.landetor.lt.common.helper.GlideHelper$GlideRoundTransform22".
         */
        public String getId() {
            return getClass().getName() + Math.round(radius);
        }
    }
}
