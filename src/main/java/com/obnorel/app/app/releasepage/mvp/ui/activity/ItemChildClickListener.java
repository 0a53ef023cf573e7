/*
 * Handles taps on child views of the image-upload grid. Each tap wraps its arguments in an AspectJ
 * join point built from a static part prepared at class load, and runs the body only if AspectUtil
 * allows it. The body switches on the tapped view's id. Deleting removes an image, keeps one
 * empty-URL item at the end of the list and updates countText to the number of other items.
 * Tapping the background first checks storage permissions, then opens the Album multi-picker; its
 * filter, cancel and result callbacks each receive this listener.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.app.R;
import com.obnorel.app.app.adapter.ImageAdapter;
import com.obnorel.app.app.adapter.ImageItem;
import com.obnorel.app.app.releasepage.mvp.presenter.ReleasePagePresenter;
import com.obnorel.app.app.util.AspectUtil;
import com.yanzhenjie.album.api.widget.Widget;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{
    final ReleasePageActivity activity;
    /**
     * The grid's ImageItem list, shared with the adapter. The code treats an item with an empty
     * URL as a trailing placeholder and leaves it out of the count.
     */
    final List items;
    final TextView countText;
    final ImageAdapter adapter;

    ItemChildClickListener(ReleasePageActivity activity, List items, TextView countText, ImageAdapter adapter) {
        this.activity = activity;
        this.items = items;
        this.countText = countText;
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // joinPointFactory is filled by the static block during class initialisation, so it is set
        // before any instance gets a click. The int position is boxed for the argument array.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemChildClickAdvice(this, adapter, view, position, joinPoint, AspectUtil.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // The aspect decides whether the click is handled at all
    private static final void onItemChildClickAdvice(ItemChildClickListener listener, BaseQuickAdapter adapter, View view, int position,
            JoinPoint joinPoint, AspectUtil aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (AspectUtil.isAllowed(aspect)) {
            onItemChildClickBody(listener, adapter, view, position, joinPoint);
        }
    }

    private static final void onItemChildClickBody(ItemChildClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.item_imgupload_delete_img:
                // The adapter is told about the removal before the tail check, so its notices
                // follow the list's own order of changes. For example, [a,b,c,empty] minus b
                // leaves [a,c,empty]; the tail is empty, so the count shows 2. [a,b,c] minus a
                // leaves [b,c]; the tail is not empty, so the count shows 2 and an empty item is
                // inserted at index 2.
                listener.items.remove(position);
                listener.adapter.notifyItemRemoved(position);

                if(!((ImageItem)listener.items.get(listener.items.size()-1)).getUrl().equals("")){
                    listener.countText.setText(String.valueOf(listener.items.size()));
                    listener.items.add(new ImageItem(""));
                    listener.adapter.notifyItemInserted(listener.items.size()-1);
                }else {
                    listener.countText.setText(String.valueOf(listener.items.size()-1));
                }

                break;
            case R.id.item_imgupload_body_root:
                logging.util.Logger.log("跳转详情图");
                break;
            case R.id.item_imgupload_bg_img:
                // If either storage permission is missing, the presenter is asked to request them
                // and this tap does not open the picker.
                if(!listener.activity.permissions.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        || !listener.activity.permissions.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    ((ReleasePagePresenter)listener.activity.mPresenter).requestPermissions(listener.activity.permissions);
                    break;
                }

                // The limit depends on whether the placeholder is in items, so selectCount below
                // gives the same room either way. With 3 images plus the placeholder, 11 - 4 = 7.
                // With 3 images and no placeholder, 10 - 3 = 7.
                if(((ImageItem)listener.items.get(listener.items.size()-1)).getUrl().equals("")){
                    listener.activity.defaultLimit = 11;
                }else {
                    listener.activity.defaultLimit = 10;
                }

                com.yanzhenjie.album.api.ImageMultipleWrapper multiChoice = (com.yanzhenjie.album.api.ImageMultipleWrapper) com.yanzhenjie.album.Album.image(listener.activity).multipleChoice();

                multiChoice.camera(false);

                com.yanzhenjie.album.api.widget.Widget.Builder wdg = com.yanzhenjie.album.api.widget.Widget.newDarkBuilder(listener.activity);
                wdg.statusBarColor(listener.activity.getResources().getColor(R.color.common_middleblue_truecolor));
                wdg.toolBarColor(listener.activity.getResources().getColor(R.color.common_middleblue_truecolor));
                wdg.title("上传商品图片");
                wdg.mediaItemCheckSelector(Color.WHITE, listener.activity.getResources().getColor(R.color.common_lightgray_truecolor));
                multiChoice.widget(wdg.build());

                multiChoice.columnCount(4);
                multiChoice.selectCount(listener.activity.defaultLimit - listener.items.size());

                multiChoice.filterSize((com.yanzhenjie.album.Filter<Long>) null);

                // The filter, cancel and result callbacks all hold this listener, so they work on
                // the same items, adapter and countText.
                multiChoice.filterMimeType(new OctetStreamFilter(listener));

                multiChoice.afterFilterVisibility(true);

                multiChoice.onCancel(new PicPathCallback(listener));

                multiChoice.onResult(new AlbumSelectCallback(listener));

                multiChoice.start();
                break;
            default:
                break;
        }
    }

    /**
     * Static description of the onItemChildClick execution. It is created once in initPointcuts
     * and reused for every join point that onItemChildClick makes.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;
    private static void initPointcuts() {
        Factory factory = new Factory("ReleasePageActivity.java", ItemChildClickListener.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 237);
    }
    static {
        initPointcuts();
    }
}
