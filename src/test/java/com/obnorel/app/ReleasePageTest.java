/*
 * Drives the goods release page from a logged-in web main screen: setUp logs in with a random
 * phone, and open asks the web page over the JS bridge to show the native release screen for a new
 * item or an existing one. Tests fill fields, pick categories from a three-level dialog, hand
 * pictures back through the album picker and tap publish. Every tap resets the page's click
 * throttle first, lists are measured and laid out by hand so their rows exist, and helpers poll
 * the current activity or the visible texts with time limits. Results are read from what the back
 * end recorded, namely request paths, bodies of the add and edit calls, stored goods and uploaded
 * files, and from values the page saves in SPUtils.
 */
package com.obnorel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.InputFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.obnorel.app.app.releasepage.ReleaseSuccessActivity;
import com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity;
import com.obnorel.app.app.util.AspectUtil;
import com.obnorel.app.app.util.DecimalInputFilter;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.backend.BackendStandIn;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods release page, opened from the web main screen as the shop's web app asks. */
@RunWith(RobolectricTestRunner.class)
public class ReleasePageTest {
    /**
     * The category list path; counting it in the request log shows how often the page fetches
     * categories.
     */
    private static final String CATEGORIES = "community-client/distribution/category/list";
    private AppDriver driver;
    private BackendStandIn backend;
    /**
     * The logged-in account; changes to its fields show in later answers from the back end, which
     * the address tests rely on.
     */
    private BackendStandIn.Account account;
    private ReleasePageActivity page;

    @Before
    public void setUp() {
        backend = AppDriver.backend();
        driver = new AppDriver();
        // The random suffix is zero-padded to four digits, e.g. 7 becomes 0007, so every phone has
        // eleven digits.
        account = driver.logIn("1370000" + String.format("%04d", new Random().nextInt(10000)));
    }

    @After
    public void tearDown() {
        driver.finishAll();
    }

    /**
     * Gives the account a name and a full address; called before open when the first load must
     * already see them.
     */
    private void withAddress() {
        account.username = "王店长";
        account.province = "浙江省";
        account.city = "杭州市";
        account.district = "西湖区";
        account.detailAddress = "文三路1号";
    }

    private ReleasePageActivity open(String spuId) {
        // The bridge message names the native screen and passes spuId inside androidParam; a null
        // id is sent as an empty string, which opens a blank form.
        driver.pageCalls(driver.openWebMain(), "JSBridgeShowNative", "{\"name\":\"GoodsReleaseActivity\",\"androidParam\":{\"spuId\":\""
                + (spuId == null ? "" : spuId) + "\"}}");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleasePageActivity, 10000));
        page = (ReleasePageActivity) driver.current();
        // A short run lets the page's first loads settle before the test looks at it.
        driver.runFor(300);
        return page;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(String name) {
        // Ids are resolved by name at run time; an unknown name resolves to 0.
        return (T) page.findViewById(page.getResources().getIdentifier(name, "id", page.getPackageName()));
    }

    /** A tap, a second after the last one as a user's would be (the page drops faster taps). */
    private void tap(View view) {
        // Zeroing AspectUtil's static lastClickTime makes the throttle treat this tap as far from
        // the previous one.
        ReflectionHelpers.setStaticField(AspectUtil.class, "lastClickTime", 0L);
        // The click must be handled, and the step runs what it posted.
        assertTrue(view.performClick());
        driver.step();
    }

    private void tap(String name) {
        tap(view(name));
    }

    private void type(String name, String text) {
        this.<EditText>view(name).setText(text);
    }

    private boolean shows(String text) {
        return driver.runUntil(() -> driver.visibleTexts(page).contains(text), 10000);
    }

    private RecyclerView list(String name) {
        RecyclerView list = view(name);
        // Measuring and laying out in a 2000 by 2000 box makes the RecyclerView bind rows, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return list;
    }

    private View row(String list, int position) {
        RecyclerView recycler = list(list);
        // Throws a NullPointerException when the position has no bound row.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException, and
     * LinkedHashMap keeps the given order.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The user picks pictures in the album: the picker hands the chosen files back. */
    private void pick(String list, File... files) {
        // The last row is the add tile; tapping its image opens the album.
        tap(row(list, list(list).getAdapter().getItemCount() - 1).findViewById(R.id.item_imgupload_bg_img));
        assertTrue(driver.runUntil(() -> driver.current() instanceof AlbumActivity, 5000));
        // The album limit is 11 minus the item count, which includes the add tile: an empty list
        // gives 11 - 1 = 10, and two pictures give 11 - 3 = 8.
        assertEquals(11 - list(list).getAdapter().getItemCount(), driver.current().getIntent().getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, -1));
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        for (File file : files) {
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            albumFile.setSize(file.length());
            chosen.add(albumFile);
        }
        // The picker's static result callback is called directly with the chosen files, as the
        // album would on confirm, and then the picker is closed.
        AlbumActivity.sResult.onAction(chosen);
        driver.current().finish();
        driver.step();
    }

    private File picture(String name, int size) throws Exception {
        // Pixels come from a Random seeded with the size, so each file is the same on every run
        // and compresses poorly; at 700 pixels the PNG passes 1 MB.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Random random = new Random(size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // OR-ing in 0xFF000000 makes every pixel fully opaque.
                bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
            }
        }
        File file = new File(page.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void chooseCategory(int first, int second, int third) {
        // Tapping the category row opens the dialog; the poll waits until the latest shown dialog
        // holds three lists, clearing the list on each try so earlier finds don't build up.
        tap("releasepage_commoditycate_cl");
        List<ListView> lists = new ArrayList<>();
        assertTrue(driver.runUntil(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            lists.clear();
            if (shown != null && shown.isShowing()) {
                collectLists(shown.getWindow().getDecorView(), lists);
            }
            return lists.size() == 3;
        }, 10000));
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] rows = {first, second, third};
        // Each level's row is clicked in one pass, first level to third.
        for (int level = 0; level < 3; level++) {
            ListView listView = lists.get(level);
            listView.performItemClick(listView, rows[level], rows[level]);
        }
        // The confirm button commits the three choices.
        tap(AppDriver.findText(picker.getWindow().getDecorView(), "完成"));
    }

    /**
     * Depth first, so lists are collected in layout order and index 0 is taken as the first level.
     */
    private static void collectLists(View view, List<ListView> lists) {
        if (view instanceof ListView) {
            lists.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    @Test
    public void newItemShowsTheShopAddressAndTheLastCategory() {
        withAddress();
        SPUtils.getInstance().put("GOODSCATEGORY", "食品/水果/苹果");
        SPUtils.getInstance().put("CATEGORYID", "111");
        open(null);
        // The contact line is the name, four spaces, then the phone.
        assertTrue(shows("王店长    " + account.phone));
        assertTrue(driver.visibleTexts(page).contains("浙江省杭州市西湖区"));
        assertEquals(View.GONE, view("releasepage_shopaddr_emptyroot_cl").getVisibility());
        // A new item starts with the last category saved in preferences.
        assertEquals("食品/水果/苹果", this.<TextView>view("releasepage_commoditycate_tv").getText().toString());
    }

    @Test
    public void missingAddressOpensTheUploadPageAndReloadsOnReturn() {
        open(null);
        // Without an address the empty panel shows, and tapping it opens the web main screen on
        // the upload postfix.
        assertTrue(driver.runUntil(() -> view("releasepage_shopaddr_emptyroot_cl").getVisibility() == View.VISIBLE, 5000));
        tap("releasepage_shopaddr_emptyroot_cl");
        assertTrue(driver.runUntil(() -> driver.current() instanceof WebMainActActivity, 5000));
        assertEquals("/pintuan-manage/img/noTokenUpload", driver.current().getIntent().getStringExtra("POSTFIX"));
        // The address is filled while the other screen is open; coming back must reload it and
        // show the full panel.
        withAddress();
        driver.current().finish();
        assertTrue(driver.runUntil(() -> driver.current() == page, 5000));
        assertTrue(shows("文三路1号"));
        assertEquals(View.VISIBLE, view("releasepage_shopaddr_root_cl").getVisibility());
    }

    @Test
    public void deniedStorageShowsThePermissionDialog() {
        // Storage is denied but not for good; opening the page must then show the dialog text from
        // resource 2131755199.
        driver.grantPermissions = false;
        driver.denyForGood = false;
        open(null);
        assertTrue(shows(page.getString(2131755199)));
    }

    @Test
    public void editFillsTheFormFromTheServer() {
        withAddress();
        // The stored goods hold money in cents: freight 850 must show as 8.5, selling price 1250
        // as 12.5 and unit price 1000 as 10; deliveryType 3 shows as both delivery boxes ticked.
        String spuId = backend.addGoods(account.shopId, map("name", "红富士", "categoryId", "111", "deliveryType", 3L,
                "freight", 850L, "headImageList", Arrays.asList(backend.baseUrl() + "files/a.png", backend.baseUrl() + "files/b.png"),
                "detailImageList", Collections.singletonList(backend.baseUrl() + "files/c.png"),
                "skuList", Collections.singletonList(map("unitPrice", 1000L, "sellingPrice", 1250L, "inventory", 30L, "specs", "5斤"))));
        open(spuId);
        assertTrue(driver.runUntil(() -> this.<TextView>view("releasepage_commoditydescribe_et").getText().toString().equals("红富士"), 10000));
        // Category id 111 shows as its last level name.
        assertEquals("苹果", this.<TextView>view("releasepage_commoditycate_tv").getText().toString());
        assertEquals("2", this.<TextView>view("releasepage_mainpicupload_picnum_tv").getText().toString());
        assertEquals("1", this.<TextView>view("releasepage_detailpicupload_picnum_tv").getText().toString());
        assertTrue(this.<CheckBox>view("releasepage_shopmention_check_cb").isChecked());
        assertTrue(this.<CheckBox>view("releasepage_mail_check_cb").isChecked());
        assertTrue(this.<CheckBox>view("releasepage_mailnotfree_cb").isChecked());
        assertEquals("8.5", this.<TextView>view("releasepag_mailnotfree_et").getText().toString());
        View sku = row("releasepage_commodityspecificate_list_rl", 0);
        assertEquals("5斤", ((TextView) sku.findViewById(R.id.item_releasepage_sku_specs_et)).getText().toString());
        assertEquals("12.5", ((TextView) sku.findViewById(R.id.item_releasepage_sku_sellingprice_et)).getText().toString());
        assertEquals("10", ((TextView) sku.findViewById(R.id.item_releasepage_sku_unitprice_et)).getText().toString());
        assertEquals("30", ((TextView) sku.findViewById(R.id.item_releasepage_sku_inventory_et)).getText().toString());
        // The user unticks both ways of delivery the item had.
        tap("releasepage_shopmention_cl");
        tap("releasepage_mail_cl");
        // With neither delivery way ticked, publish must stop at the delivery message.
        tap("releasepage_release_tv");
        assertTrue(shows("请选择交易方式"));
    }

    @Test
    public void categoryIsFetchedOnceThenPickedFromThreeLevels() {
        open(null);
        // Counted before picking; two picks must add only one category fetch.
        int before = Collections.frequency(backend.requests(), CATEGORIES);
        // Row indexes per level: 0, 0, 1 gives the path ending in 柑橘 with id 112, which the page
        // also saves for next time.
        chooseCategory(0, 0, 1);
        assertEquals("食品/水果/柑橘", this.<TextView>view("releasepage_commoditycate_tv").getText().toString());
        assertEquals("112", SPUtils.getInstance().getString("CATEGORYID"));
        assertEquals("食品/水果/柑橘", SPUtils.getInstance().getString("GOODSCATEGORY"));
        chooseCategory(1, 0, 0);
        assertEquals("日用品/清洁/洗衣液", this.<TextView>view("releasepage_commoditycate_tv").getText().toString());
        assertEquals(before + 1, Collections.frequency(backend.requests(), CATEGORIES));
    }

    @Test
    public void picturesArePickedCountedAndDeleted() throws Exception {
        open(null);
        File small = picture("small.png", 64);
        File large = picture("large.png", 700);
        // Over 1 MB, so the page must compress this picture while the small one is kept as it is.
        assertTrue(large.length() > 1024 * 1024);
        pick("releasepage_mainpicupload_piclist_rl", small, large);
        assertTrue(driver.runUntil(() -> this.<TextView>view("releasepage_mainpicupload_picnum_tv").getText().toString().equals("2"), 10000));
        RecyclerView main = list("releasepage_mainpicupload_piclist_rl");
        // Two pictures plus the add tile make three items.
        assertEquals(3, main.getAdapter().getItemCount());
        List<com.obnorel.app.app.adapter.ImageItem> items = ((com.obnorel.app.app.adapter.ImageAdapter) main.getAdapter()).getData();
        assertEquals(small.getPath(), items.get(0).getUrl());
        File compressed = new File(items.get(1).getUrl());
        // The large picture is replaced by a smaller copy at another path.
        assertTrue(compressed.exists() && !compressed.equals(large) && compressed.length() < large.length());
        // Deleting the first picture brings the count to 1 and the items to 2.
        tap(row("releasepage_mainpicupload_piclist_rl", 0).findViewById(R.id.item_imgupload_delete_img));
        assertEquals("1", this.<TextView>view("releasepage_mainpicupload_picnum_tv").getText().toString());
        assertEquals(2, main.getAdapter().getItemCount());
    }

    @Test
    public void deliveryRules() {
        open(null);
        // The empty address panel showing marks the end of the page's first load.
        assertTrue(driver.runUntil(() -> view("releasepage_shopaddr_emptyroot_cl").getVisibility() == View.VISIBLE, 5000));
        // The freight fields stay hidden until mail without free shipping is chosen.
        for (String hidden : new String[]{"releasepage_mailnotfree_arrowfront_tv", "releasepag_mailnotfree_et", "releasepage_mailnotfree_afterarrow_tv"}) {
            assertEquals(hidden, View.GONE, view(hidden).getVisibility());
        }
        tap("releasepage_shopmention_cl");
        assertFalse(this.<CheckBox>view("releasepage_shopmention_check_cb").isChecked());
        // Choosing mail without free shipping also ticks mail and shows the freight field.
        tap("releasepage_mailnotfree_cl");
        assertTrue(this.<CheckBox>view("releasepage_mail_check_cb").isChecked());
        assertEquals(View.VISIBLE, view("releasepag_mailnotfree_et").getVisibility());
        EditText freight = view("releasepag_mailnotfree_et");
        // Appended one character at a time so the filter sees each insertion; the third decimal is
        // refused, leaving 8.56.
        for (char c : "8.567".toCharArray()) {
            freight.append(String.valueOf(c));
        }
        assertEquals("8.56", freight.getText().toString());
        // The limit is checked on the text as it will read, wherever the input goes.
        EditText limited = new EditText(page);
        limited.setFilters(new InputFilter[]{new DecimalInputFilter(250)});
        limited.setText("30");
        limited.getText().insert(0, "2");
        assertEquals("230", limited.getText().toString());
        limited.getText().replace(0, 3, "5");
        assertEquals("5", limited.getText().toString());
        limited.setText("20");
        limited.getText().insert(0, "3");
        assertEquals("20", limited.getText().toString());
        // Choosing free shipping unticks the other option and hides freight again.
        tap("releasepage_mailfree_cl");
        assertFalse(this.<CheckBox>view("releasepage_mailnotfree_cb").isChecked());
        assertEquals(View.GONE, view("releasepag_mailnotfree_et").getVisibility());
        // Unticking mail also clears the free-shipping box.
        tap("releasepage_mail_cl");
        assertFalse(this.<CheckBox>view("releasepage_mailfree_cb").isChecked());
    }

    @Test
    public void publishChecksRunInOrderAndSkuRowsAreEdited() throws Exception {
        withAddress();
        open(null);
        // The messages in the order the checks run; each loop taps publish, expects the next
        // message, then fixes only that field. Inventory 1.5 forces the inventory message, unit
        // price 12 above price 10 forces the price-order message, and the second SKU row without a
        // model gives the last one.
        String[] expected = {"请输入商品标题", "请选择商品分类", "请选择商品主图", "请选择商品详情图", "请选择交易方式",
                "请选择邮寄方式", "不包邮时，请输入运费", "请输入价格", "请输入库存", "券后价须小于价格", "多规格，请输入型号"};
        File picture = picture("p.png", 32);
        for (String message : expected) {
            tap("releasepage_release_tv");
            assertTrue(message, shows(message));
            switch (message) {
                case "请输入商品标题": type("releasepage_commoditydescribe_et", "红富士"); break;
                case "请选择商品分类": chooseCategory(0, 0, 0); break;
                // The pause lets the page finish handling the picked picture.
                case "请选择商品主图": pick("releasepage_mainpicupload_piclist_rl", picture); driver.runFor(1500); break;
                case "请选择商品详情图": pick("releasepage_detailpicupload_piclist_rl", picture); driver.runFor(1500); break;
                case "请选择交易方式": tap("releasepage_mail_cl"); break;
                case "请选择邮寄方式": tap("releasepage_mailnotfree_cl"); break;
                case "不包邮时，请输入运费": type("releasepag_mailnotfree_et", "6"); break;
                case "请输入价格": skuField(0, R.id.item_releasepage_sku_sellingprice_et, "10");
                    skuField(0, R.id.item_releasepage_sku_inventory_et, "1.5");
                    break;
                case "请输入库存": skuField(0, R.id.item_releasepage_sku_inventory_et, "5");
                    skuField(0, R.id.item_releasepage_sku_unitprice_et, "12");
                    break;
                case "券后价须小于价格": skuField(0, R.id.item_releasepage_sku_unitprice_et, "9");
                    tap("releasepage_commodityspecificate_add_tv");
                    assertEquals(2, list("releasepage_commodityspecificate_list_rl").getAdapter().getItemCount());
                    break;
                default: break;
            }
        }
        // Removing the second SKU row clears the last failing check, so the next publish goes
        // through.
        tap(row("releasepage_commodityspecificate_list_rl", 1).findViewById(R.id.item_imgupload_eliminate_img));
        assertEquals(1, list("releasepage_commodityspecificate_list_rl").getAdapter().getItemCount());
        int before = backend.goods().size();
        tap("releasepage_release_tv");
        // 15 seconds covers the picture uploads and the add call.
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleaseSuccessActivity, 15000));
        assertEquals(before + 1, backend.goods().size());
    }

    /** The new item's title, the first category, and the main and detail pictures picked. */
    private void titleCategoryAndPictures(File[] main, File detail) {
        type("releasepage_commoditydescribe_et", "红富士");
        chooseCategory(0, 0, 0);
        pick("releasepage_mainpicupload_piclist_rl", main);
        driver.runFor(1500);
        pick("releasepage_detailpicupload_piclist_rl", detail);
        driver.runFor(1500);
    }

    private void skuField(int row, int field, String text) {
        ((EditText) row("releasepage_commodityspecificate_list_rl", row).findViewById(field)).setText(text);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void publishUploadsThePicturesInOrderThenAddsTheGoodsInCents() throws Exception {
        withAddress();
        open(null);
        // Different sizes make each file's bytes differ, so uploads can be told apart.
        File a = picture("a.png", 20);
        File b = picture("b.png", 24);
        titleCategoryAndPictures(new File[]{a, b}, picture("c.png", 28));
        tap("releasepage_shopmention_cl");
        tap("releasepage_mailnotfree_cl");
        // Freight 4.35 must be sent as 435 cents and price 36.8 as 3680; with no unit price typed,
        // unit price is sent equal to the selling price.
        type("releasepag_mailnotfree_et", "4.35");
        skuField(0, R.id.item_releasepage_sku_sellingprice_et, "36.8");
        skuField(0, R.id.item_releasepage_sku_inventory_et, "30");
        tap("releasepage_release_tv");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleaseSuccessActivity, 15000));
        assertTrue(driver.current().getIntent().getBooleanExtra("UPLOADSTATUS", false));
        Map<String, Object> sent = backend.lastBody("community-client/seller/goods/add");
        // The first category at every level has id 111.
        assertEquals("111", sent.get("categoryId"));
        assertEquals(3L, sent.get("deliveryType"));
        assertEquals(435.0, ((Number) sent.get("freight")).doubleValue(), 0);
        Map<String, Object> sku = (Map<String, Object>) ((List<Object>) sent.get("skuList")).get(0);
        assertEquals(3680.0, ((Number) sku.get("sellingPrice")).doubleValue(), 0);
        assertEquals(3680.0, ((Number) sku.get("unitPrice")).doubleValue(), 0);
        List<String> heads = (List<String>) sent.get("headImageList");
        assertEquals(2, heads.size());
        // Uploaded names end in _0 and _1 in pick order, and the bytes stored under the first name
        // after the upload prefix must equal file a.
        assertTrue(heads.get(0).endsWith("_0") && heads.get(1).endsWith("_1"));
        String prefix = backend.baseUrl() + "upload/";
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(a.toPath()), backend.file(heads.get(0).substring(prefix.length()))));
        List<String> details = (List<String>) sent.get("detailImageList");
        // The detail picture's uploaded name carries mr_detailpic.
        assertTrue(details.get(0).contains("mr_detailpic"));
    }

    /**
     * Taps publish, then runs the main thread one task at a time until the back end has taken that
     * many more uploads, their answers not yet read.
     */
    private void publishUntilUploads(int more) throws InterruptedException {
        // Target count: the uploads already recorded plus the ones this publish must make.
        int count = Collections.frequency(backend.requests(), "upload") + more;
        ReflectionHelpers.setStaticField(AspectUtil.class, "lastClickTime", 0L);
        assertTrue(view("releasepage_release_tv").performClick());
        long deadline = System.currentTimeMillis() + 10000;
        // Runs one main-looper task at a time, sleeping when idle, so the loop stops right after
        // the back end has taken the uploads while their answers still wait to be handled.
        while (Collections.frequency(backend.requests(), "upload") < count) {
            assertTrue(System.currentTimeMillis() < deadline);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /**
     * The new picture goes up, then the back end fails before the edit; the user goes back from
     * the failure screen and tries again.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void editTriedAgainAfterAFailureSendsTheSameCentsToTheSameItem() throws Exception {
        withAddress();
        // An item with one remote picture, delivery type 1 and prices in cents, 1999 unit and 2850
        // selling.
        String spuId = backend.addGoods(account.shopId, map("name", "红富士", "categoryId", "111", "deliveryType", 1L,
                "freight", 0L, "headImageList", Collections.singletonList("http://localhost/a.png"),
                "detailImageList", Collections.singletonList("http://localhost/c.png"),
                "skuList", Collections.singletonList(map("unitPrice", 1999L, "sellingPrice", 2850L, "inventory", 30L, "specs", "5斤"))));
        open(spuId);
        assertTrue(driver.runUntil(() -> this.<TextView>view("releasepage_commoditydescribe_et").getText().toString().equals("红富士"), 10000));
        type("releasepage_commoditydescribe_et", "红富士苹果");
        pick("releasepage_mainpicupload_piclist_rl", picture("n.png", 20));
        driver.runFor(1500);
        // Stops once the new picture has gone up; the back end then goes down so the edit call
        // that follows fails.
        publishUntilUploads(1);
        backend.setDown(true);
        try {
            assertTrue(driver.runUntil(() -> driver.current() instanceof ReleaseSuccessActivity, 15000));
            // A failed edit opens the result screen with UPLOADSTATUS false.
            assertFalse(driver.current().getIntent().getBooleanExtra("UPLOADSTATUS", true));
        } finally {
            backend.setDown(false);
        }
        // The failure screen's left button returns to the same page with its entries kept.
        tap(driver.current().findViewById(R.id.releasestatus_fableft_cl));
        assertTrue(driver.runUntil(() -> driver.current() == page, 5000));
        tap("releasepage_release_tv");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleaseSuccessActivity, 15000));
        assertTrue(driver.current().getIntent().getBooleanExtra("UPLOADSTATUS", false));
        // The retry must edit the same spuId, keep the old picture first and the new upload
        // second, and send the same cents as loaded, 2850 and 1999.
        Map<String, Object> sent = backend.lastBody("community-client/seller/goods/edit");
        assertEquals(spuId, sent.get("spuId"));
        assertEquals("红富士苹果", sent.get("name"));
        List<String> heads = (List<String>) sent.get("headImageList");
        assertEquals(2, heads.size());
        assertTrue(heads.get(0).equals("http://localhost/a.png") && heads.get(1).contains("mr_pic"));
        Map<String, Object> sku = (Map<String, Object>) ((List<Object>) sent.get("skuList")).get(0);
        assertEquals(2850.0, ((Number) sku.get("sellingPrice")).doubleValue(), 0);
        assertEquals(1999.0, ((Number) sku.get("unitPrice")).doubleValue(), 0);
    }

    /** The screens close while the publish is under way: its requests end with them. */
    @Test
    public void closingDuringTheUploadsDropsThem() throws Exception {
        withAddress();
        open(null);
        titleCategoryAndPictures(new File[]{picture("a.png", 20)}, picture("c.png", 28));
        tap("releasepage_shopmention_cl");
        skuField(0, R.id.item_releasepage_sku_sellingprice_et, "10");
        skuField(0, R.id.item_releasepage_sku_inventory_et, "3");
        // Both the main and the detail upload have been taken and not yet answered; no screen has
        // been started yet.
        publishUntilUploads(2);
        assertNull(shadowOf(driver.app).peekNextStartedActivity());
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava could not deliver would go to this list; after closing the screens it must
        // stay empty, and the handler is reset in finally.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            driver.finishAll();
            driver.runFor(1000);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void resultScreenPanelsAndButtons() {
        withAddress();
        open(null);
        type("releasepage_commoditydescribe_et", "红富士");
        Activity failed = page;
        // The result screen is started directly with a failed status, showing the fail panel and
        // the error title.
        failed.startActivity(new Intent(failed, ReleaseSuccessActivity.class).putExtra("UPLOADSTATUS", false));
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleaseSuccessActivity, 5000));
        Activity result = driver.current();
        assertEquals(View.VISIBLE, result.findViewById(R.id.releasepage_success_fail_cl).getVisibility());
        assertEquals(page.getString(R.string.releaseerror), ((TextView) result.findViewById(R.id.releasestatus_title_tv)).getText().toString());
        // The left button of the fail panel goes back to the same page.
        tap(result.findViewById(R.id.releasestatus_fableft_cl));
        assertTrue(driver.runUntil(() -> driver.current() == page, 5000));
        page.startActivity(new Intent(page, ReleaseSuccessActivity.class).putExtra("UPLOADSTATUS", true));
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleaseSuccessActivity, 5000));
        Activity success = driver.current();
        assertEquals(View.VISIBLE, success.findViewById(R.id.releasepage_success_root_cl).getVisibility());
        // The first success button clears the title on the current page and opens a new release
        // page.
        tap(success.findViewById(R.id.releasesuccess_cl1));
        assertEquals("", this.<TextView>view("releasepage_commoditydescribe_et").getText().toString());
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleasePageActivity && driver.current() != page, 5000));
        driver.current().finish();
        assertTrue(driver.runUntil(() -> driver.current() == success, 5000));
        // The second success button opens the web main screen.
        tap(success.findViewById(R.id.releasesuccess_cl2));
        assertTrue(driver.runUntil(() -> driver.current() instanceof WebMainActActivity, 5000));
        driver.current().finish();
        assertTrue(driver.runUntil(() -> driver.current() == success, 5000));
        // The close control returns to the release page.
        tap(success.findViewById(R.id.releasestatus_close_ll));
        assertTrue(driver.runUntil(() -> driver.current() == page, 5000));
    }
}
