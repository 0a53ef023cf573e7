/*
 * Runs the screen for publishing a new goods listing or editing an existing one, and collects the
 * title, category, main and detail pictures, delivery options, freight and SKU rows. initData
 * picks the mode from the "SPUID" extra and asks the presenter for shop details, and in edit mode
 * also for goods details; the presenter answers through the ReleasePageView callbacks such as
 * showShopDetail, showDetailData and showOptionPicker. Each picture list ends with a placeholder
 * item whose URL is empty, and skuList is shared by reference with its adapter. On publish,
 * dispatchViewClick works out deliveryType and validates the form, then uploadRealTime sends new
 * local images through the presenter before releaseGoods builds the add or edit request. Each
 * bound click first passes a gate in AspectUtil before it is dispatched.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.obnorel.app.R;
import com.obnorel.app.app.adapter.ImageAdapter;
import com.obnorel.app.app.adapter.ImageItem;
import com.obnorel.app.app.adapter.SkuAdapter;
import com.obnorel.app.app.dialogfragment.CommonDialogFragment;
import com.obnorel.app.app.dialogfragment.LoadingDialogFragment;
import com.obnorel.app.app.eventmsg.NetDisconnectedMsg;
import com.obnorel.app.app.eventmsg.ReleaseNewGoods;
import com.obnorel.app.app.releasepage.ReleaseSuccessActivity;
import com.obnorel.app.app.releasepage.contract.ReleasePageView;
import com.obnorel.app.app.releasepage.di.DaggerReleasePageComponent;
import com.obnorel.app.app.releasepage.mvp.presenter.ReleasePagePresenter;
import com.obnorel.app.app.util.AspectUtil;
import com.obnorel.app.app.util.DecimalInputFilter;
import com.obnorel.app.app.util.ImageUtils;
import com.obnorel.app.app.util.NumberFormatter;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.app.mvp.model.api.modulebean.SKUInfo;
import com.obnorel.app.mvp.model.api.modulebean.reponse.CategoryListResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.CategoryListRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GetSignalUploadRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsAddRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsEditRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.ShopDetailRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * Implements ReleasePageView so that the injected presenter can push loaded data, loading state
 * and upload results back into this screen.
 */
public class ReleasePageActivity extends BaseActivity<ReleasePagePresenter>
        implements ReleasePageView {
    //点击事件的切点
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Builds the click join point once, when the class loads, so that it exists before any
        // click reaches onViewClick.
        initClickJoinPoint();
    }

    /**
     * The strings passed to makeMethodSig describe onViewClick(View) by name, so renaming that
     * method or changing its parameters leaves this description out of step with the real method.
     */
    private static void initClickJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ReleasePageActivity.java", ReleasePageActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClick", "com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity",
                        "android.view.View", "view", "", "void"), 517);
    }

    /**
     * Runs when a ReleaseNewGoods event arrives and puts the form back to its blank state for
     * another listing; the annotation is what lets the event bus find this private method. The
     * category is restored from the saved "GOODSCATEGORY" and "CATEGORYID" preferences when they
     * exist and is cleared otherwise.
     */
    @Subscriber
    private void releaseNewGoods(ReleaseNewGoods gd) {
        logging.util.Logger.log("发布新商品");

        releasepage_commoditydescribe_et.setText("");
        if (com.blankj.utilcode.util.SPUtils.getInstance().getString("GOODSCATEGORY", null) != null) {
            releasepage_commoditycate_tv.setText(com.blankj.utilcode.util.SPUtils.getInstance().getString("GOODSCATEGORY", null));
            categoryId = com.blankj.utilcode.util.SPUtils.getInstance().getString("CATEGORYID", null);
        } else {
            releasepage_commoditycate_tv.setText("");
            categoryId = null;
        }

        // Each list is reduced to the single empty-URL placeholder and its counter is set to 0,
        // which matches the state initData creates; the publish check relies on a size of 1
        // meaning that no picture has been chosen.
        mainPics.clear();
        mainPics.add(new ImageItem(""));
        releasepage_mainpicupload_piclist_rl.getAdapter().notifyDataSetChanged();
        releasepage_mainpicupload_picnum_tv.setText(String.valueOf(0));

        detailPics.clear();
        detailPics.add(new ImageItem(""));
        releasepage_detailpicupload_piclist_rl.getAdapter().notifyDataSetChanged();
        releasepage_detailpicupload_picnum_tv.setText(String.valueOf(0));

        // setChecked only notifies the listeners installed in initCheckBtn when the state actually
        // changes, so boxes that are already unchecked trigger nothing here.
        deliveryType = 0;
        releasepage_mailnotfree_cb.setChecked(false);
        releasepage_mail_check_cb.setChecked(false);
        releasepage_mailfree_cb.setChecked(false);
        releasepage_shopmention_check_cb.setChecked(false);
        releasepag_mailnotfree_et.setText("");
        // Leaves exactly one empty SKU row, the same as initSkuList, so the form always shows at
        // least one specification row.
        skuList.clear();
        skuList.add(new SKUInfo(null, null, null, null));
        skuAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife fills these fields after the layout is inflated; the binding needs them to be
     * non-private.
     */
    @BindView(R.id.releasepage_allroot_cl)
    ConstraintLayout releasepage_allroot_cl;
    @BindView(R.id.releasepage_commoditydescribe_et)
    EditText releasepage_commoditydescribe_et;
    @BindView(R.id.releasepage_commodityspecificate_list_rl)
    RecyclerView releasepage_commodityspecificate_list_rl;
    @BindView(R.id.releasepage_mainpicupload_piclist_rl)
    RecyclerView releasepage_mainpicupload_piclist_rl;
    @BindView(R.id.releasepage_mainpicupload_picnum_tv)
    TextView releasepage_mainpicupload_picnum_tv;
    @BindView(R.id.releasepage_detailpicupload_piclist_rl)
    RecyclerView releasepage_detailpicupload_piclist_rl;
    @BindView(R.id.releasepage_detailpicupload_picnum_tv)
    TextView releasepage_detailpicupload_picnum_tv;
    @BindView(R.id.releasepage_mail_check_cb)
    CheckBox releasepage_mail_check_cb;
    @BindView(R.id.releasepage_shopmention_check_cb)
    CheckBox releasepage_shopmention_check_cb;
    @BindView(R.id.releasepage_mailfree_cb)
    CheckBox releasepage_mailfree_cb;
    @BindView(R.id.releasepage_mailnotfree_cb)
    CheckBox releasepage_mailnotfree_cb;
    @BindView(R.id.releasepage_mailnotfree_arrowfront_tv)
    TextView releasepage_mailnotfree_arrowfront_tv;
    @BindView(R.id.releasepag_mailnotfree_et)
    EditText releasepag_mailnotfree_et;
    @BindView(R.id.releasepage_mailnotfree_afterarrow_tv)
    TextView releasepage_mailnotfree_afterarrow_tv;
    @BindView(R.id.releasepage_commoditycate_tv)
    TextView releasepage_commoditycate_tv;

    /**
     * Built once in initOptionPicker and filled with data only when showOptionPicker receives the
     * category list.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView optionPicker;
    CategoryListResponse categoryResponse;
    /**
     * The category click treats a null value here as categories not yet fetched and requests them;
     * any non-null value makes it reopen the picker instead.
     */
    CategoryListResponse.FirstChoose firstChoose;
    CategoryListResponse.FirstChoose.SecondChoose secondChoose;
    CategoryListResponse.FirstChoose.SecondChoose.ThirdChoose thirdChoose;

    SkuAdapter skuAdapter;
    /**
     * Set to true just before the shop-address web page is opened, so that onRestart reloads the
     * shop details when the user comes back.
     */
    private boolean reloadOnRestart;
    //店铺详情
    @BindView(R.id.releasepage_shopaddr_contacter_tv)
    TextView releasepage_shopaddr_contacter_tv;
    @BindView(R.id.releasepage_shopaddr_area_tv)
    TextView releasepage_shopaddr_area_tv;
    @BindView(R.id.releasepage_shopaddr_addrdetail_tv)
    TextView releasepage_shopaddr_addrdetail_tv;
    @BindView(R.id.releasepage_shopaddr_root_cl)
    ConstraintLayout releasepage_shopaddr_root_cl;
    @BindView(R.id.releasepage_shopaddr_emptyroot_cl)
    ConstraintLayout releasepage_shopaddr_emptyroot_cl;
    //标题字数显示
    @BindView(R.id.releasepage_title_textnum_tv)
    TextView releasepage_title_textnum_tv;
    /**
     * Taken from the "SPUID" extra; a null or empty value means add mode, and any other value
     * means the screen edits that item.
     */
    private String spuId;
    /**
     * Non-null only between showLoading and hideLoading, and it also guards showLoading against
     * stacking a second dialog.
     */
    private LoadingDialogFragment loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_release_page;
    }

    /**
     * The same list instance is handed to SkuAdapter, so any change here must be followed by
     * notifyDataSetChanged before the rows on screen match it.
     */
    public ArrayList<SKUInfo> skuList = new ArrayList<>();

    /**
     * In both lists the last item is the empty-URL add slot. Items created with isSelected true
     * hold URLs of images already on the server, set in showDetailData; the other items hold local
     * file paths that still have to be uploaded.
     */
    private ArrayList<ImageItem> mainPics = new ArrayList<>();
    private ArrayList<ImageItem> detailPics = new ArrayList<>();//图片集
    int defaultLimit = 11;
    String categoryId;
    /**
     * Parallel lists for the category picker: secondChoices[i] holds the second level under
     * first-level item i, and thirdChoices[i][j] holds the third level under second-level item j
     * of first-level item i.
     */
    private ArrayList<ArrayList<CategoryListResponse.FirstChoose.SecondChoose>> secondChoices = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CategoryListResponse.FirstChoose.SecondChoose.ThirdChoose>>> thirdChoices = new ArrayList<>();
    /**
     * Sent unchanged as the index argument of both the add and the edit request; it starts at -1.
     */
    int selectedIndex = -1;

    /**
     * Each listener receives this activity, so toggling a box, whether by tapping the box or its
     * row, can update the form.
     */
    public void initCheckBtn() {
        releasepage_mail_check_cb.setOnCheckedChangeListener(new MailCheckListener(this));
        releasepage_shopmention_check_cb.setOnCheckedChangeListener(new ShopMentionCheckListener(this));
        releasepage_mailfree_cb.setOnCheckedChangeListener(new MailFreeCheckListener(this));
        releasepage_mailnotfree_cb.setOnCheckedChangeListener(new MailFeeCheckListener(this));
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        permissions = new RxPermissions(this);
        mPresenter.requestPermissions(permissions);

        // For example, a missing extra calls loadShopDetail with the saved "SHOPID", while "SPUID"
        // set to any non-empty value calls loadShopAndGoodsDetail for that item.
        spuId = getIntent().getStringExtra("SPUID");
        if (spuId == null || spuId.isEmpty()) {
            mPresenter.loadShopDetail(new ShopDetailRequest(com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID")));
        } else {
            mPresenter.loadShopAndGoodsDetail(com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"), spuId);
        }

        releasepage_commoditydescribe_et.addTextChangedListener(new TitleTextWatcher(this));

        // The placeholder goes in before the adapter is created, so the first layout already shows
        // the add slot.
        mainPics.add(new ImageItem(""));
        initRecyclerView(releasepage_mainpicupload_piclist_rl, mainPics, releasepage_mainpicupload_picnum_tv);

        detailPics.add(new ImageItem(""));
        initRecyclerView(releasepage_detailpicupload_piclist_rl, detailPics, releasepage_detailpicupload_picnum_tv);

        initOptionPicker();
        initSkuList();
        initCheckBtn();

        // Pre-fills the category saved in preferences; in edit mode showDetailData later replaces
        // it with the item's own category.
        if (com.blankj.utilcode.util.SPUtils.getInstance().getString("GOODSCATEGORY", null) != null) {
            releasepage_commoditycate_tv.setText(com.blankj.utilcode.util.SPUtils.getInstance().getString("GOODSCATEGORY", null));
            categoryId = com.blankj.utilcode.util.SPUtils.getInstance().getString("CATEGORYID", null);
        }
        // The freight text is parsed later with Double.valueOf in releaseGoods, so this filter
        // limits the field to decimal input.
        releasepag_mailnotfree_et.setFilters(new InputFilter[]{new DecimalInputFilter()});


        ImageUtils.init(this);
    }

    /**
     * Starts with one empty SKU row; RemoveSkuClickListener and SkuInputListener get this activity
     * so that they can change skuList and the values in its rows.
     */
    public void initSkuList() {
        skuList.add(new SKUInfo(null, null, null, null));
        releasepage_commodityspecificate_list_rl.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        releasepage_commodityspecificate_list_rl.setLayoutManager(manager);
        skuAdapter = new SkuAdapter(R.layout.item_releasepage_sku, skuList);
        releasepage_commodityspecificate_list_rl.setAdapter(skuAdapter);
        skuAdapter.setOnItemChildClickListener(new RemoveSkuClickListener(this));
        skuAdapter.setFieldChangeListener(new SkuInputListener(this));
    }

    /**
     * Lays out one picture list horizontally; the click listener gets the list, its counter view
     * and the adapter, so it can add or remove pictures and keep the shown count in step.
     */
    public void initRecyclerView(RecyclerView recyclerView, List<ImageItem> picsCollect, TextView textView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        ImageAdapter adapter = new ImageAdapter(picsCollect);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this, picsCollect, textView, adapter));
    }

    RxPermissions permissions;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerReleasePageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws when message is null instead of showing an empty snackbar.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    /**
     * On a lost network connection it shows a notice and dismisses any loading dialog, so the
     * dialog is not left covering the screen.
     */
    @Subscriber
    public void netDisconnect(NetDisconnectedMsg msg) {
        showMessage("网络连接断开，请重连");
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reloadOnRestart) {
            mPresenter.loadShopDetail(new ShopDetailRequest(com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID")));
        }
    }

    /**
     * The picker reports the user's choice through CategorySelectListener. Touching outside it
     * does not close it, its three wheels do not wrap, and isRestoreItem is turned on.
     */
    private void initOptionPicker() {
        //条件选择器初始化
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvCustomOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new CategorySelectListener(this));
        pvCustomOptions.setOptionsSelectChangeListener(new NoOpPickerListener(this));
        pvCustomOptions.setSubmitText("完成");//确定按钮文字
        pvCustomOptions.setCancelText("取消");//取消按钮文字
        pvCustomOptions.setTitleText("选择分类");//标题
        pvCustomOptions.setSubCalSize(16);
        pvCustomOptions.setContentTextSize(14);
        pvCustomOptions.setTitleColor(getResources().getColor(R.color.black));
        pvCustomOptions.setSubmitColor(getResources().getColor(R.color.picker_button_color));
        pvCustomOptions.setCancelColor(getResources().getColor(R.color.picker_button_color));
        pvCustomOptions.setTitleBgColor(getResources().getColor(R.color.white));
        pvCustomOptions.setBgColor(getResources().getColor(R.color.white));
        pvCustomOptions.setTitleSize(18);
        pvCustomOptions.setOutSideCancelable(false);
        pvCustomOptions.setCyclic(false, false, false);
        pvCustomOptions.isDialog(false);
        pvCustomOptions.isCenterLabel(false);
        pvCustomOptions.isRestoreItem(true);

        optionPicker = pvCustomOptions.build();
    }

    @OnClick({R.id.releasepage_commoditycate_cl, R.id.releasepage_shopmention_cl, R.id.releasepage_mail_cl, R.id.releasepage_mailfree_cl, R.id.releasepage_mailnotfree_cl, R.id.releasepage_commodityspecificate_add_tv, R.id.releasepage_shopaddr_emptyroot_cl, R.id.releasepage_release_tv, R.id.releasepage_titleback_rl})
    public void onViewClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAspect(this, view, joinPoint, AspectUtil.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * Takes focus away from the title and freight fields before a checkbox toggle or a new SKU
     * row.
     */
    public void clearFocus() {
        releasepage_commoditydescribe_et.clearFocus();
        releasepag_mailnotfree_et.clearFocus();
    }

    //切面允许时才分发点击事件
    private static final void onClickAspect(ReleasePageActivity _this, View view, org.aspectj.lang.JoinPoint joinPoint, AspectUtil aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint2) {
        // When isAllowed returns false the click is dropped without any feedback.
        if (AspectUtil.isAllowed(aspect)) {
            dispatchViewClick(_this, view, joinPoint2);
        }
    }

    /**
     * Static, so every access to state goes through _this; each case handles one of the ids bound
     * on onViewClick.
     */
    private static final void dispatchViewClick(ReleasePageActivity _this, View view, org.aspectj.lang.JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.releasepage_commoditycate_cl:
                //分类选择
                if (_this.firstChoose == null) {//需要网络拉取分类数据
                    // The first tap only triggers the fetch; showOptionPicker opens the picker
                    // once the data arrives.
                    _this.mPresenter.loadCategoryList(new CategoryListRequest(com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID")));
                } else {
                    _this.optionPicker.show();
                }
                break;
            case R.id.releasepage_mail_cl://邮寄
                logging.util.Logger.log("点击邮寄");
                _this.clearFocus();
                // Tapping a row flips its checkbox, which fires the matching listener from
                // initCheckBtn.
                _this.releasepage_mail_check_cb.setChecked(!_this.releasepage_mail_check_cb.isChecked());
                break;
            case R.id.releasepage_mailfree_cl:
                _this.clearFocus();
                _this.releasepage_mailfree_cb.setChecked(!_this.releasepage_mailfree_cb.isChecked());
                break;
            case R.id.releasepage_mailnotfree_cl:
                _this.clearFocus();
                _this.releasepage_mailnotfree_cb.setChecked(!_this.releasepage_mailnotfree_cb.isChecked());
                break;

            case R.id.releasepage_commodityspecificate_add_tv:
                //添加规格
                _this.clearFocus();
                // Appends an empty row; the publish check then requires specs on every row,
                // because more than one row now exists.
                _this.skuList.add(new SKUInfo(null, null, null, null));
                _this.skuAdapter.notifyDataSetChanged();
                break;

            case R.id.releasepage_shopaddr_emptyroot_cl:
                //总是跳转
                _this.reloadOnRestart = true;
                Intent intent = new Intent(_this, WebMainActActivity.class);
                intent.putExtra("POSTFIX", "/pintuan-manage/img/noTokenUpload");
                _this.startActivity(intent);
                break;
            case R.id.releasepage_shopmention_cl://自提
                _this.clearFocus();
                _this.releasepage_shopmention_check_cb.setChecked(!_this.releasepage_shopmention_check_cb.isChecked());
                break;

            case R.id.releasepage_release_tv:
                //发布商品
                if (_this.releasepage_shopmention_check_cb.isChecked() && _this.releasepage_mail_check_cb.isChecked()) {
                    _this.deliveryType = 3;
                } else if (_this.releasepage_shopmention_check_cb.isChecked()) {
                    _this.deliveryType = 1;
                } else if (_this.releasepage_mail_check_cb.isChecked()) {
                    _this.deliveryType = 2;
                } else {
                    _this.deliveryType = 0;
                }
                // Checks run in order and stop at the first failure, which is the only message
                // shown; for example, with no title and no category, only the title prompt
                // appears.
                if (_this.releasepage_commoditydescribe_et.getText().toString().isEmpty()) {
                    _this.showMessage("请输入商品标题");
                } else if (_this.categoryId == null) {
                    _this.showMessage("请选择商品分类");
                } else if (_this.mainPics.size() == 1) {
                    _this.showMessage("请选择商品主图");
                } else if (_this.detailPics.size() == 1) {
                    _this.showMessage("请选择商品详情图");
                } else if (_this.deliveryType == 0) {
                    _this.showMessage("请选择交易方式");
                } else if ((_this.deliveryType == 2 || _this.deliveryType == 3) && (!_this.releasepage_mailnotfree_cb.isChecked() && !_this.releasepage_mailfree_cb.isChecked())) {
                    _this.showMessage("请选择邮寄方式");
                } else if ((_this.deliveryType == 2 || _this.deliveryType == 3) && (_this.releasepage_mailnotfree_cb.isChecked() && _this.releasepag_mailnotfree_et.getText().toString().isEmpty())) {
                    _this.showMessage("不包邮时，请输入运费");
                } else {
                    //检查sku
                    boolean isOK = true;
                    for (SKUInfo info : _this.skuList) {
                        if (_this.skuList.size() > 1 && (info.getSpecs() == null || info.getSpecs().isEmpty())) {
                            _this.showMessage("多规格，请输入型号");
                            isOK = false;
                            break;
                        }
                        if (info.getSellingPrice() == null) {
                            _this.showMessage("请输入价格");
                            isOK = false;
                            break;
                        }
                        if (info.getInventory() == null) {
                            _this.showMessage("请输入库存");
                            isOK = false;
                            break;
                        }
                        if (info.getUnitPrice() != null) {
                            if (info.getSellingPrice() < info.getUnitPrice()) {
                                _this.showMessage("券后价须小于价格");
                                isOK = false;
                                break;
                            }
                        }
                    }
                    if (isOK) {
                        // Reached only when every check has passed; the upload step then goes on
                        // to releaseGoods.
                        _this.uploadRealTime(_this.mainPics, _this.detailPics);
                    }

                }

                break;
            case R.id.releasepage_titleback_rl:
                _this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        logging.util.Logger.log("-----开始加载");
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(null);
            if (loadingDialog.isAdded() || loadingDialog.isHidden()) {
                return;
            }
            loadingDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void hideLoading() {
        logging.util.Logger.log("-------取消加载");
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void showShopDetail(ShopDetailResponse.ResultDataBean.DataBean data) {
        if (data == null || data.getProvince() == null || data.getProvince().isEmpty()
                || data.getCity() == null || data.getCity().isEmpty() ||
                data.getDistrict() == null || data.getDistrict().isEmpty()) {
            releasepage_shopaddr_emptyroot_cl.setVisibility(View.VISIBLE);
            releasepage_shopaddr_root_cl.setVisibility(View.GONE);
        } else {
            releasepage_shopaddr_root_cl.setVisibility(View.VISIBLE);
            releasepage_shopaddr_emptyroot_cl.setVisibility(View.GONE);
            releasepage_shopaddr_contacter_tv.setText(data.getUsername() + "    " + data.getMobilePhone());
            releasepage_shopaddr_addrdetail_tv.setText(data.getDetailAddress());
            // The three parts are joined with no separator, for example a province, a city and a
            // district shown as one string.
            releasepage_shopaddr_area_tv.setText(data.getProvince() + data.getCity() + data.getDistrict());
        }

    }

    @Override
    public void showDetailData(GoodsDetailResponse goodsDetailResponse) {
        releasepage_commoditydescribe_et.setText(goodsDetailResponse.getResultData().getName());
        categoryId = goodsDetailResponse.getResultData().getCategoryId();
        releasepage_commoditycate_tv.setText(goodsDetailResponse.getResultData().getCategoryName());

        mainPics.clear();
        for (String str : goodsDetailResponse.getResultData().getHeadImageList()) {
            mainPics.add(new ImageItem(str, true));
        }
        mainPics.add(new ImageItem(""));

        releasepage_mainpicupload_piclist_rl.getAdapter().notifyDataSetChanged();
        // A placeholder was just appended, so the count excludes it: three remote images give a
        // list of 4 and a count of 3.
        if (mainPics.get(mainPics.size() - 1).getUrl().equals("")) {
            releasepage_mainpicupload_picnum_tv.setText(String.valueOf(mainPics.size() - 1));
        } else {
            releasepage_mainpicupload_picnum_tv.setText(String.valueOf(mainPics.size()));
        }


        detailPics.clear();
        for (String str : goodsDetailResponse.getResultData().getDetailImageList()) {
            detailPics.add(new ImageItem(str, true));
        }
        detailPics.add(new ImageItem(""));

        releasepage_detailpicupload_piclist_rl.getAdapter().notifyDataSetChanged();
        // The same counting as for the main pictures: the appended placeholder is excluded from
        // the count shown.
        if (detailPics.get(detailPics.size() - 1).getUrl().equals("")) {
            releasepage_detailpicupload_picnum_tv.setText(String.valueOf(detailPics.size() - 1));
        } else {
            releasepage_detailpicupload_picnum_tv.setText(String.valueOf(detailPics.size()));
        }

        //交易方式
        deliveryType = goodsDetailResponse.getResultData().getDeliveryType();
        // Maps 1 to pickup only, 2 to mail only and 3 to both; any other value leaves both boxes
        // as they are.
        if (deliveryType == 1) {
            releasepage_shopmention_check_cb.setChecked(true);
            releasepage_mail_check_cb.setChecked(false);
        } else if (deliveryType == 2) {
            releasepage_mail_check_cb.setChecked(true);
            releasepage_shopmention_check_cb.setChecked(false);
        } else if (deliveryType == 3) {
            releasepage_shopmention_check_cb.setChecked(true);
            releasepage_mail_check_cb.setChecked(true);
        }
        //运费
        if (goodsDetailResponse.getResultData().getFreight() > 0) {
            releasepage_mailnotfree_cb.setChecked(true);
            releasepage_mailfree_cb.setChecked(false);
            // The freight arrives in cents and is shown in yuan: 435 becomes 4.35 before
            // NumberFormatter formats it.
            releasepag_mailnotfree_et.setText(NumberFormatter.format(goodsDetailResponse.getResultData().getFreight() / Double.valueOf("100")));
        } else {
            releasepage_mailfree_cb.setChecked(true);
            releasepage_mailnotfree_cb.setChecked(false);
        }
        // Prices are turned from cents to yuan, so 3680 becomes 36.8. A zero price or stock
        // becomes null and shows as empty, which the publish check then asks for again; only the
        // first spec value of each SKU is used.
        skuList.clear();
        for (GoodsDetailResponse.ResultDataBean.SkuListBean skuListBean : goodsDetailResponse.getResultData().getSkuList()) {
            skuList.add(new SKUInfo(skuListBean.getUnitPrice() == 0 ? null : skuListBean.getUnitPrice() / 100.0,
                    skuListBean.getSellingPrice() == 0 ? null : skuListBean.getSellingPrice() / 100.0,
                    skuListBean.getInventory() == 0 ? null : skuListBean.getInventory(),
                    skuListBean.getSpecList().get(0).getSpecValue()));
        }
        skuAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOptionPicker(CategoryListResponse categoryResponse) {
        this.categoryResponse = categoryResponse;
        for (int i = 0; i < categoryResponse.getResultData().size(); i++) {
            ArrayList<CategoryListResponse.FirstChoose.SecondChoose> secondChooses = new ArrayList<>();
            secondChooses.addAll(categoryResponse.getResultData().get(i).getCategoryKids());
            secondChoices.add(secondChooses);
        }
        for (CategoryListResponse.FirstChoose firstChoose : categoryResponse.getResultData()) {
            ArrayList<ArrayList<CategoryListResponse.FirstChoose.SecondChoose.ThirdChoose>> thirdChooses = new ArrayList<>();
            for (CategoryListResponse.FirstChoose.SecondChoose secondChose : firstChoose.getCategoryKids()) {
                ArrayList<CategoryListResponse.FirstChoose.SecondChoose.ThirdChoose> trdChoos = new ArrayList<>();
                for (CategoryListResponse.FirstChoose.SecondChoose.ThirdChoose thirdChoose : secondChose.getCategoryKids()) {
                    trdChoos.add(thirdChoose);
                }
                thirdChooses.add(trdChoos);
            }
            thirdChoices.add(thirdChooses);
        }

        // The three lists must line up index by index with the first-level data, or the wheels
        // would show children that belong to a different parent.
        optionPicker.setPicker(categoryResponse.getResultData(), secondChoices, thirdChoices);
        optionPicker.show();
    }

    /**
     * Shows or hides the freight input together with its two labels, so the three views always
     * share the same visibility.
     */
    public void setMailVisiable(boolean isVisiable) {
        releasepage_mailnotfree_arrowfront_tv.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        releasepag_mailnotfree_et.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        releasepage_mailnotfree_afterarrow_tv.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    /**
     * 0 means no delivery chosen, 1 pickup, 2 mail and 3 both. It is recomputed on every publish
     * tap and read by releaseGoods.
     */
    private int deliveryType;

    @Override
    public void remindPermission() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLEDESCRIBE", getResources().getString(R.string.permission_storage_release_describe));
        CommonDialogFragment dialog = CommonDialogFragment.newInstance(bundle);
        dialog.setListener(new PermissionDialogListener(this, dialog));
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void jumpToSuccess(boolean isSuccess) {
        Intent intent = new Intent(ReleasePageActivity.this, ReleaseSuccessActivity.class);
        intent.putExtra("UPLOADSTATUS", isSuccess);
        startActivity(intent);
    }

    //上传所有的图片
    public void uploadRealTime(ArrayList<ImageItem> mainlPics, ArrayList<ImageItem> detailPics) {
        // Builds one multipart list for main pictures and one for detail pictures, kept separate
        // so the presenter can return the URLs of each group apart.
        ArrayList<MultipartBody.Part> mainParts = new ArrayList<>();
        ArrayList<MultipartBody.Part> detailParts = new ArrayList<>();
        for (ImageItem pic : mainlPics) {
            // Skips the placeholder and the already-uploaded remote images; each remaining local
            // path is sent as a "file" form part with the image/png type.
            if (pic == null || pic.getUrl().isEmpty() || pic.isSelected()) {
                continue;
            }
            logging.util.Logger.log("文件路径" + pic.getUrl());
            File file = new File(pic.getUrl());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            mainParts.add(part);

        }
        for (ImageItem pic : detailPics) {
            if (pic == null || pic.getUrl().isEmpty() || pic.isSelected()) {
                continue;
            }
            logging.util.Logger.log("文件路径" + pic.getUrl());
            File file = new File(pic.getUrl());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            detailParts.add(part);
        }
        // In add mode every picture is local and at least one main picture is required, so an
        // upload always happens. The direct call with null lists therefore happens only while
        // editing with no new pictures, where releaseGoods never reads those lists.
        if (mainParts.size() > 0 || detailParts.size() > 0) {//需要上传
            mPresenter.uploadPictures(new GetSignalUploadRequest(600), mainParts, detailParts);
        } else {//不需要上传
            releaseGoods(null, null);
        }
    }

    @Override
    public void releaseGoods(List<String> headImgs, List<String> detailImgs) {
        // Freight is sent in whole cents, and only for mail delivery (type 2 or 3) with the not-free
        // box ticked; otherwise it is null. Entering "4.35" gives 435.0. The empty-field check in
        // the publish handler runs first, so this parse sees some text.
        Double freight = (deliveryType == 2 || deliveryType == 3) && releasepage_mailnotfree_cb.isChecked() ? Double.valueOf(Math.round(Double.valueOf(releasepag_mailnotfree_et.getText().toString()) * 100.0)) : null;
        // Sends a copy of every SKU with its prices in whole cents, e.g. 36.8 becomes 3680.0; the
        // rows the form shows stay in yuan, so a publish tried again sends the same cents. The
        // selling price must be scaled first, because a missing unit price is then copied from the
        // already scaled selling price.
        ArrayList<SKUInfo> skus = new ArrayList<>();
        for (SKUInfo row : skuList) {
            SKUInfo info = new SKUInfo(row.getUnitPrice(), row.getSellingPrice(), row.getInventory(), row.getSpecs());
            skus.add(info);
            info.setSellingPrice(Double.valueOf(Math.round(info.getSellingPrice() * 100.0)));

            if (info.getUnitPrice() == null || info.getUnitPrice().equals("")) {//未填写原价
                info.setUnitPrice(info.getSellingPrice());
            } else {
                info.setUnitPrice(Double.valueOf(Math.round(info.getUnitPrice() * 100.0)));
            }
        }
        // A null or empty spuId means a new item, as in initData; any other value sends an edit
        // for that item.
        if (spuId == null || spuId.isEmpty()) {//新增
            // In add mode there are no remote images, so the upload results are used as they are,
            // in the order they were returned.
            GoodsAddRequest request = new GoodsAddRequest(headImgs, com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"), deliveryType, freight, selectedIndex, categoryId, skus, releasepage_commoditydescribe_et.getText().toString(), detailImgs);
            mPresenter.addGoods(request);
        } else {//编辑
            // Rebuilds the image lists in screen order: remote images keep their URL, and each new
            // image takes the next upload result. For example, [remote A, local B, remote C,
            // placeholder] with uploaded [b] gives [A, b, C].
            ArrayList<String> headList = new ArrayList<>();
            ArrayList<String> detailList = new ArrayList<>();
            int picCount = 0;
            int detCount = 0;
            for (ImageItem item : mainPics) {
                if (item.getUrl().isEmpty()) {

                } else {
                    if (item.isSelected()) {//已有的头图,直接放入
                        headList.add(item.getUrl());
                    } else {//新上传的图,按顺序取上传结果
                        // If fewer URLs came back than there are new images, the extra new images
                        // are left out of the request.
                        if (headImgs.size() > picCount) {
                            headList.add(headImgs.get(picCount));
                            picCount++;
                        }
                    }

                }
            }

            // Detail images are merged the same way, with their own counter into detailImgs.
            for (ImageItem item : detailPics) {
                if (item.getUrl().isEmpty()) {
                } else {
                    if (item.isSelected()) {//已有的图
                        detailList.add(item.getUrl());
                    } else {//新上传的图
                        if (detailImgs.size() > detCount) {
                            detailList.add(detailImgs.get(detCount));
                            detCount++;
                        }
                    }
                }
            }

            // Carries spuId together with the merged lists, so that images already on the server
            // are kept alongside the new ones.
            GoodsEditRequest request = new GoodsEditRequest(spuId, headList, com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"), deliveryType, freight, selectedIndex, categoryId, skus, releasepage_commoditydescribe_et.getText().toString(), detailList);
            mPresenter.editGoods(request);
        }
    }
}
