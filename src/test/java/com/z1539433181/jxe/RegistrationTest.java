/*
 * Walks a new rider's registration screens under Robolectric against a BackendServer. setUp saves
 * the phone and password the app expects in "UPostMan" before registration. Tests either preload a
 * PostmanInfo form as JSON or fill it through the personal-info and photo screens. They check that
 * CertificationActivity marks each part complete and refuses submission until info, photos and
 * agreement are all in place. A full submission registers the rider, logs in and opens
 * RegisterSuccessActivity, after which the server's rider record is checked field by field.
 * Helpers build the form, type into fields, read field errors and drive the date, wheel and
 * photo-source dialogs.
 */
package com.z1539433181.jxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.github.dfqin.grantor.PermissionActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollevia.retrofitutilskt.parcelable.PostmanInfo;
import com.sollevia.retrofitutilskt.store.PostmanInfoStore;
import com.z1539433181.jxe.utils.choosepictrue.PictureChooser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.backend.BackendServer;

/** A new rider's registration: certification hub, personal info, ID photos, agreement, pending review. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * No rider with this phone exists on the server before registration, as the assertNull in the
     * hub test relies on.
     */
    private static final String PHONE = "13900000009";
    private BackendServer backend;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // A backend for every test; the prefs below hold what the earlier registration step leaves
        // behind.
        backend = TestSupport.backend();
        // What ConfirmPasswordActivity saves before it opens CertificationActivity.
        prefs().edit().putString("phoneNumber", PHONE).putString("password", "123456").apply();
    }

    @Test
    public void completeFormSubmitsRegisterThenLoginAndOpensRegisterSuccess() {
        // A complete form, photos included, saved under the key the hub reads.
        prefs().edit().putString("postmanInfoJson", new Gson().toJson(form(PHONE, true))).apply();
        CertificationActivity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // One tick marks personal info complete and the other marks photos complete.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_icon_complete).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_icon_complete2).getVisibility());
        ((CheckBox) hub.findViewById(R.id.cb_agreement)).setChecked(true);
        hub.findViewById(R.id.next_btn).performClick();

        // Registration and login run asynchronously, so awaitStarted waits for the next started
        // activity.
        assertEquals(RegisterSuccessActivity.class.getName(), TestSupport.awaitStarted(hub).getComponent().getClassName());
        JsonObject rider = backend.state().riderByPhone(PHONE);
        assertEquals("待审核", rider.get("REVIEW").getAsString());
        // DISTRICT comes from the form's adcode. The start date is stored without zero padding:
        // 2024, 1, 5 becomes "2024-1-5".
        assertEquals("320303", rider.get("DISTRICT").getAsString());
        assertEquals("2024-1-5", rider.get("HEALTH_CARD_STARTTIME").getAsString());
        assertEquals("https://photo-bucket.storage.example/1/idcard_photo.png", rider.get("IMG_HOLD_IDCARD").getAsString());
    }

    @Test
    public void hubDropsAnotherPhonesFormAndChecksInfoThenPhotosThenAgreement() {
        // This form belongs to another phone than the saved phoneNumber. The hub discards it by
        // setting the key to an empty string.
        prefs().edit().putString("postmanInfoJson", new Gson().toJson(form("13800000001", true))).apply();
        CertificationActivity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("", prefs().getString("postmanInfoJson", null));
        View next = hub.findViewById(R.id.next_btn);
        next.performClick();
        assertEquals("个人信息不完整", ShadowToast.getTextOfLatestToast());

        // The hub reads the store at tap time, so setting a new form while it stays open is enough
        // to reach the next check.
        PostmanInfoStore.Companion.getInstance().setPostmanInfo(form(PHONE, false));
        next.performClick();
        assertEquals("实名认证不完整", ShadowToast.getTextOfLatestToast());

        PostmanInfoStore.Companion.getInstance().setPostmanInfo(form(PHONE, true));
        next.performClick();
        assertEquals("请勾选阅读并同意《速达骑手合作协议》", ShadowToast.getTextOfLatestToast());
        // No refused submission left a rider on the server.
        assertNull(backend.state().riderByPhone(PHONE));
    }

    @Test
    public void personalInfoFromPickersReachesHubAndOpensPhotos() {
        // Only the phone and password from setUp are saved, so the info screen starts empty apart
        // from the phone.
        CertificationActivity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        hub.findViewById(R.id.layout_userinfo).performClick();
        PostmanInfoActivity info = Robolectric.buildActivity(PostmanInfoActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Advances the clock 300 ms before reading the prefilled phone field.
        TestSupport.advance(300);
        assertEquals(PHONE, TestSupport.text(info.findViewById(R.id.et_phone_number)));
        ((EditText) info.findViewById(R.id.et_username)).setText("陈静");
        ((EditText) info.findViewById(R.id.et_id)).setText("320303199003071234");

        // Residence: 江苏省 / 徐州市 / 云龙区 on the three wheels.
        info.findViewById(R.id.et_place).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // setValue does not notify listeners, so the private setValueInternal is called with
        // notify true. Each wheel's change listener then fires and refills the following wheel
        // before it is set.
        for (NumberPicker wheel : wheels) {
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                    ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        }
        clickText(picker.getWindow().getDecorView(), "确定");
        // The field shows only the city, though the saved form holds all three levels.
        assertEquals("徐州市", TestSupport.text(info.findViewById(R.id.et_place)));

        // DatePickerDialog months start at 0: 0 shows as "01". Month 11 below is December, saved
        // as 12.
        pickDate(info, R.id.et_start_date, 2024, 0, 5);
        assertEquals("2024-01-05", TestSupport.text(info.findViewById(R.id.et_start_date)));
        pickDate(info, R.id.et_end_date, 2026, 11, 31);
        // Next saves the form and opens the photo screen; the hub's info tick shows at once.
        info.findViewById(R.id.next_btn).performClick();

        assertEquals(PostmanPhotoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_icon_complete).getVisibility());
        PostmanInfo saved = new Gson().fromJson(prefs().getString("postmanInfoJson", ""), PostmanInfo.class);
        assertEquals("江苏省", saved.getUserPlaceProvince());
        // The adcode comes from the district wheel.
        assertEquals("320303", saved.getUserPlaceADCode());
        assertEquals(12, saved.getUserHealthEndMonth());
    }

    @Test
    public void personalInfoStopsAtFirstInvalidField() {
        // Built without the hub's intent; the phone is still prefilled from the saved prefs.
        PostmanInfoActivity info = Robolectric.buildActivity(PostmanInfoActivity.class).setup().get();
        TestSupport.advance(300);
        View next = info.findViewById(R.id.next_btn);
        next.performClick();
        // One field error at a time, in screen order. Fixing a field clears its error on the next
        // tap.
        assertEquals("请填写姓名", error(info, R.id.til_username));
        type(info, R.id.et_username, "陈静");
        // The phone is cleared because the screen prefilled it.
        type(info, R.id.et_phone_number, "");
        next.performClick();
        assertNull(error(info, R.id.til_username));
        assertEquals("请填写手机号", error(info, R.id.til_phone_number));
        // Eleven digits yet rejected, while the 139 number below is accepted.
        type(info, R.id.et_phone_number, "12900000009");
        next.performClick();
        assertEquals("请输入正确手机号", error(info, R.id.til_phone_number));
        type(info, R.id.et_phone_number, PHONE);
        next.performClick();
        assertEquals("请填写身份证号", error(info, R.id.til_id));
        // 17 characters are rejected; the 18-character number is accepted.
        type(info, R.id.et_id, "32030319900307123");
        next.performClick();
        assertEquals("请填写正确身份证号", error(info, R.id.til_id));
        type(info, R.id.et_id, "320303199003071234");
        next.performClick();
        assertEquals("请选择居住地", error(info, R.id.til_place));
        // A place typed directly, without the picker, is enough to pass this check.
        type(info, R.id.et_place, "徐州市");
        next.performClick();
        assertEquals("请选择起效时间", error(info, R.id.til_start_date));
        type(info, R.id.et_start_date, "2025-03-01");
        next.performClick();
        assertEquals("请选择结束时间", error(info, R.id.til_end_date));
        // Equal dates fail: the start must be strictly before the end. This is reported by toast,
        // not by a field error.
        type(info, R.id.et_end_date, "2025-03-01");
        next.performClick();
        assertEquals("健康证起效时间必须小于结束时间", ShadowToast.getTextOfLatestToast());
        // No check passed far enough to open the photo screen.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void photosFromAlbumAndCameraAreUploadedAndReachHub() throws IOException {
        // This class has no tearDown, so the property is cleared at the end of the test.
        System.setProperty("oss.dir", tmp.newFolder("oss").getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One external storage folder for the process, as on a device (PictureChooser keeps its path from first use).
        ShadowEnvironment.setExternalStorageDirectory(new File(PictureChooser.cacheDir).getParentFile().toPath());
        CertificationActivity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        hub.findViewById(R.id.layout_add_phone).performClick();
        PostmanPhotoActivity photo = Robolectric.buildActivity(PostmanPhotoActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        View next = photo.findViewById(R.id.next_btn);
        // each label stands directly above the slot it names
        ViewGroup slots = photo.findViewById(R.id.container);
        // Pairs of label and slot. Each slot's index in the container must be its label's index
        // plus one.
        int[][] labelled = {{R.id.tv_lable_1, R.id.layout_idcard_photo_fron}, {R.id.tv_lable_2, R.id.layout_idcard_photo_back},
                {R.id.tv_lable_3, R.id.layout_idcard_photo}};
        for (int[] pair : labelled) {
            assertEquals(slots.indexOfChild(photo.findViewById(pair[0])) + 1, slots.indexOfChild(photo.findViewById(pair[1])));
        }

        // Each tap of next reports the first missing photo, in the order front, back, then holding
        // the card.
        next.performClick();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        choose(photo, R.id.layout_idcard_photo_fron, R.id.dialog_navigation_album);
        Intent pick = shadowOf(photo).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result carries a file URI of a PNG made in the temporary folder.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestSupport.png(tmp.newFile("front.png")))));
        TestSupport.await(() -> !photo.getFrontPhotoUrl().isEmpty());
        ImageView front = photo.findViewById(R.id.iv_idcard_photo_fron);
        // The slot shows the picked image once its drawable no longer comes from the placeholder
        // resource.
        TestSupport.await(() -> front.getDrawable() != null && shadowOf(front.getDrawable()).getCreatedFromResId() != R.drawable.placeholder);

        next.performClick();
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        choose(photo, R.id.layout_idcard_photo_back, R.id.dialog_navigation_camera);
        Intent capture = shadowOf(photo).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result has no data. The screen reads PictureChooser.imagePath, so the test
        // writes the PNG there first.
        TestSupport.png(new File(PictureChooser.imagePath));
        shadowOf(photo).receiveResult(capture, Activity.RESULT_OK, null);
        TestSupport.await(() -> !photo.getBackPhotoUrl().isEmpty());

        next.performClick();
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
        choose(photo, R.id.layout_idcard_photo, R.id.dialog_navigation_album);
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(TestSupport.png(tmp.newFile("hold.png")))));
        TestSupport.await(() -> !photo.getIdCardPhotoUrl().isEmpty());
        // With all three URLs set, next finishes the photo screen and the hub shows its second
        // tick.
        next.performClick();

        assertTrue(photo.isFinishing());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_icon_complete2).getVisibility());
        // The key is the screen's image root plus the file name. The URL adds the bucket prefix,
        // and the stored file sits under bucket and key.
        String key = photo.getImageRootPath() + "/idcard_photo_back.png";
        assertEquals("https://photo-bucket.storage.example/" + key, photo.getBackPhotoUrl());
        // clearProperty returns the old value, so this line both yields the upload folder and
        // removes the property for later tests.
        assertTrue(new File(System.clearProperty("oss.dir"), "photo-bucket/" + key).isFile());
    }

    @Test
    public void photoSourceNeedsPermissionsAndStorage() {
        // No permissions are granted here, so the album tap opens the grantor's
        // PermissionActivity.
        PostmanPhotoActivity photo = Robolectric.buildActivity(PostmanPhotoActivity.class).setup().get();
        choose(photo, R.id.layout_idcard_photo_fron, R.id.dialog_navigation_album);
        Intent ask = shadowOf(photo).getNextStartedActivity();
        PermissionActivity grantor = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        // The requested permissions arrive in the "permission" extra, and every one of them is
        // answered as denied.
        String[] asked = ask.getStringArrayExtra("permission");
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        grantor.onRequestPermissionsResult(64, asked, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("权限失败，无法操作", TestSupport.awaitToast());

        // The same permissions are granted, but storage is removed, so the camera source stops at
        // the storage check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        choose(photo, R.id.layout_idcard_photo_fron, R.id.dialog_navigation_camera);
        assertEquals("SD卡不存在,请插入SD卡！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementShowsRiderAgreementText() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The agreement text loads asynchronously, so the test polls for a known phrase.
        TestSupport.await(() -> TestSupport.text(agreement.findViewById(R.id.tv_agreement_content)).contains("骑手应遵守交通法规"));
    }

    @Test
    public void registerSuccessShowsPhoneAndTrainingSite() {
        // a rider pending review in Beijing, logged in as the registration leaves them
        TestSupport.login("13800000003");
        // The phone comes from the login state; the training site is loaded afterwards.
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        assertEquals("13800000003", TestSupport.text(done.findViewById(R.id.tv_register_phone)));
        // The training details arrive asynchronously and are then compared with the server's data
        // for this rider's city.
        TestSupport.await(() -> !TestSupport.text(done.findViewById(R.id.tv_train_address)).isEmpty());
        assertEquals("北京市朝阳区朝阳北路101号朝阳大悦城8层", TestSupport.text(done.findViewById(R.id.tv_train_address)));
        assertEquals("09:00 - 17:00", TestSupport.text(done.findViewById(R.id.tv_train_time)));
        assertEquals("010-85550101", TestSupport.text(done.findViewById(R.id.tv_train_phone)));
    }

    private static SharedPreferences prefs() {
        // The same file OrdersTest opens; setUp's values land here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UPostMan", Context.MODE_PRIVATE);
    }

    private static PostmanInfo form(String phone, boolean photos) {
        // With photos false, all three photo URLs are null, so the form counts as info-complete
        // but photo-incomplete.
        String url = photos ? "https://photo-bucket.storage.example/1/" : null;
        return new PostmanInfo("陈静", phone, "123456", "320303199003071234", "江苏省", "徐州市", "云龙区", "320303",
                2024, 1, 5, 2026, 12, 31, photos ? url + "idcard_photo_fron.png" : null, photos ? url + "idcard_photo_back.png" : null,
                photos ? url + "idcard_photo.png" : null, "", "1");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        // Null when the field shows no error, so assertNull can check that an error was cleared.
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        // Month is 0-based, as DatePickerDialog.updateDate expects.
        activity.findViewById(field).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posts, so the field is filled before returning.
        TestSupport.advance(0);
        // Clears the dialog record so the next pickDate cannot mistake this old dialog for its
        // own.
        ShadowDialog.reset();
    }

    /** Taps a photo slot, then camera or album in the bottom sheet. */
    private static void choose(Activity activity, int slot, int source) {
        // The slot opens a bottom sheet, and the source is tapped inside that sheet.
        activity.findViewById(slot).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // Depth-first, so wheels are listed in view-tree order.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    private static boolean clickText(View view, String text) {
        // Clicks the first matching text view and returns its performClick result, stopping the
        // search there.
        if (view instanceof android.widget.TextView && text.equals(TestSupport.text(view))) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
