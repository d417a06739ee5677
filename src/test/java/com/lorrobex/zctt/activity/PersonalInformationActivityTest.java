/*
 * Covers the profile screen: loading the demo user's fields, editing them, and saving them to the
 * server's user record. Editing uses text rows, sex buttons, a date picker and a three-step
 * province, city and district chooser. Further tests check the ItemInputView row's length and
 * digit limits and the login prompt when logged out. The avatar tests cover the album and the
 * camera, including the permission request and a camera result that arrives after the process
 * ended. Every avatar test ends in uploadedPreviewedAndSaved, which checks the upload toast, the
 * preview through PhotoPagerActivity, and that the saved avatar path serves the same PNG bytes.
 */
package com.lorrobex.zctt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrobex.zctt.AppTestCase;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.weight.ItemInputView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import me.iwf.photopicker.PhotoPagerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PersonalInformationActivityTest extends AppTestCase {
    /**
     * Image bytes given as Base64. The served avatar must return exactly these bytes with a PNG
     * content type.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** 我的 tab of a newly started MainActivity, once its profile request has answered. */
    private MainActivity mineTab(String name) {
        // Page 2 of the main screen holds nameView. The name argument tells the logged-in nickname
        // apart from the logged-out text.
        MainActivity main = mainOnPage(2);
        await(() -> name.equals(((TextView) main.findViewById(R.id.nameView)).getText().toString()));
        return main;
    }

    private static String input(Activity screen, int id) {
        return ((ItemInputView) screen.findViewById(id)).getContent();
    }

    /**
     * Types into the etName EditText inside the row, as a user would, rather than through the
     * ItemInputView.
     */
    private static void typeInput(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id).findViewById(R.id.etName)).setText(text);
    }

    /** Whether a sex button draws its selected state: the filled mark and the blue text. */
    private static boolean marked(Activity screen, int id) {
        RadioButton button = screen.findViewById(id);
        StateListDrawable mark = (StateListDrawable) button.getButtonDrawable();
        return mark.getCurrent() == mark.getStateDrawable(0)
                && button.getCurrentTextColor() == screen.getResources().getColor(R.color.blue);
    }

    /**
     * Chooses an item in the latest alert dialog and idles, so that a dialog opened by the choice,
     * such as the city list after the province, is the latest one for the next call.
     */
    private static void pick(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    private PersonalInformationActivity openLoaded() {
        PersonalInformationActivity screen = start(PersonalInformationActivity.class);
        await(() -> "演示用户".equals(input(screen, R.id.nicknameView)));
        return screen;
    }

    @Test
    public void profileIsLoadedEditedWithThePickersAndSaved() {
        loginAsDemo();
        MainActivity main = mineTab("演示用户");
        click(main.findViewById(R.id.informationView));
        PersonalInformationActivity screen = next(main, PersonalInformationActivity.class);
        await(() -> "演示用户".equals(input(screen, R.id.nicknameView)));
        assertEquals("1990-01-01", input(screen, R.id.birthdayView));
        assertEquals("浙江省 杭州市 西湖区", input(screen, R.id.addressView));
        assertEquals("工程师", input(screen, R.id.occupationView));
        assertTrue(marked(screen, R.id.radioMale));
        assertFalse(marked(screen, R.id.radioFemale));

        typeInput(screen, R.id.nicknameView, "小王");
        click(screen.findViewById(R.id.radioFemale));
        assertTrue(marked(screen, R.id.radioFemale));
        assertFalse(marked(screen, R.id.radioMale));
        click(screen.findViewById(R.id.birthdayView));
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        // DatePicker months count from 0, so month 4 is May and the row reads 1995-05-20.
        date.updateDate(1995, 4, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1995-05-20", input(screen, R.id.birthdayView));
        // The click is inside the wait and is repeated until the latest alert dialog is showing
        // with the province title.
        await(() -> {
            click(screen.findViewById(R.id.addressView));
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && "选择省份".equals(shadowOf(d).getTitle().toString());
        });
        // Indexes 11, 1 and 2 choose province, city and district in turn. The row then shows the
        // three names joined by spaces.
        pick(11);
        pick(1);
        pick(2);
        assertEquals("浙江省 宁波市 鄞州区", input(screen, R.id.addressView));
        typeInput(screen, R.id.occupationView, "造价师");
        typeInput(screen, R.id.autographView, "专注招投标");
        click(screen.findViewById(R.id.saveView));
        await(() -> "信息保存成功".equals(latestToast()));
        // A successful save finishes the screen.
        assertTrue(screen.isFinishing());

        Map<String, Object> user = server.store().user(1);
        assertEquals("小王", user.get("user_nickname"));
        // The female button saves sex as 2.
        assertEquals(2, user.get("sex"));
        assertEquals("1995-05-20", user.get("birthday"));
        assertEquals("专注招投标", user.get("signature"));
        // City and profession sit in the nested more map, not at the top level of the user record.
        Map<?, ?> more = (Map<?, ?>) user.get("more");
        assertEquals("浙江省 宁波市 鄞州区", more.get("city"));
        assertEquals("造价师", more.get("profession"));
    }

    @Test
    public void anEditableRowKeepsItsLengthLimitAndItsDigits() {
        loginAsDemo();
        PersonalInformationActivity screen = openLoaded();
        ItemInputView nickname = screen.findViewById(R.id.nicknameView);
        // With a limit of 4, a five-character text is cut to its first four characters.
        nickname.setEditTextLength(4);
        nickname.setText("演示用户甲");
        assertEquals("演示用户", nickname.getContent());

        // A row built from attributes alone, with input enabled and only digits allowed.
        ItemInputView code = new ItemInputView(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iivWithInput, "true").addAttribute(R.attr.iivDigits, "0123456789").build());
        EditText edit = code.findViewById(R.id.etName);
        // Keys A then 1 give only 1: the letter is dropped.
        for (int key : new int[]{KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_1}) edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        assertEquals("1", code.getContent());
        // After setNeeded the digit limit still holds: B is dropped and 2 is added.
        code.setNeeded(true);
        for (int key : new int[]{KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_2}) edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        assertEquals("12", code.getContent());
    }

    @Test
    public void loggedOutTheRowOffersTheLogin() {
        // Without loginAsDemo, the row shows the logged-out name.
        MainActivity main = mineTab("尚未登录");
        click(main.findViewById(R.id.informationView));
        assertEquals("您尚未登录,是否跳转到登录页?", dialogMessage(latestDialog()));
        // Confirming the prompt starts the login screen and finishes main.
        clickDialog(latestDialog(), R.id.tvYes);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /** The upload's toast, then the preview of the picture and the save that keeps it with the profile. */
    private void uploadedPreviewedAndSaved(PersonalInformationActivity screen, byte[] picture) throws Exception {
        await(() -> "头像保存成功".equals(latestToast()));
        click(screen.findViewById(R.id.imageIcon));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPagerActivity.class.getName(), preview.getComponent().getClassName());
        String shown = preview.getStringArrayListExtra("PHOTOS").get(0);
        assertArrayEquals(picture, Files.readAllBytes(new File(shown).toPath()));
        // Starting PhotoPagerActivity with the preview intent shows that the preview screen can
        // open from it.
        start(PhotoPagerActivity.class, preview);

        click(screen.findViewById(R.id.saveView));
        await(() -> "信息保存成功".equals(latestToast()));
        String avatar = (String) server.store().user(1).get("avatar");
        // For user 1 the saved path begins with avatar/1/. Fetching the base url plus that path
        // must return a PNG with the same bytes.
        assertTrue(avatar, avatar.startsWith("avatar/1/"));
        try (Response served = new OkHttpClient().newCall(
                new Request.Builder().url(server.baseUrl() + "/" + avatar).build()).execute()) {
            assertEquals("image/png", served.header("Content-Type"));
            assertArrayEquals(picture, served.body().bytes());
        }
    }

    @Test
    public void avatarFromTheAlbumIsUploadedPreviewedAndSaved() throws Exception {
        loginAsDemo();
        PersonalInformationActivity screen = openLoaded();
        click(screen.findViewById(R.id.portraitView));
        assertEquals("请选择", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        pick(1);
        // Item 1 of the 请选择 dialog starts an image ACTION_PICK for a result.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        File picked = new File(app.getFilesDir(), "photo.png");
        Files.write(picked.toPath(), PNG);
        // The picked file is offered as a content uri through the app's FileProvider authority.
        Uri uri = FileProvider.getUriForFile(app, "com.lorrobex.zctt.fileprovider", picked);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        uploadedPreviewedAndSaved(screen, PNG);
    }

    @Test
    public void avatarFromTheCameraAsksForItsPermissionsFirst() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAsDemo();
        PersonalInformationActivity screen = openLoaded();
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        click(screen.findViewById(R.id.portraitView));
        pick(0);
        // Choosing the camera first requests the camera and read-storage permissions.
        assertArrayEquals(permissions, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Request code 100 with the second permission denied (-1) leads to a dialog whose yes
        // button opens the app's details page in system settings.
        screen.onRequestPermissionsResult(100, permissions, new int[]{0, -1});
        clickDialog(latestDialog(), R.id.tvYes);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        click(screen.findViewById(R.id.portraitView));
        pick(0);
        shadowOf(app).grantPermissions(permissions);
        // With both permissions granted and both results 0, the camera intent is started for a
        // result.
        screen.onRequestPermissionsResult(100, permissions, new int[]{0, 0});
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Its last segment names the file under the external llapp folder.
        assertEquals("com.lorrobex.zctt.fileprovider", output.getAuthority());
        // the camera app writes the photo where the uri points
        Files.write(new File(app.getExternalFilesDir("llapp"), output.getLastPathSegment()).toPath(), PNG);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        uploadedPreviewedAndSaved(screen, PNG);
    }

    @Test
    public void aPhotoTakenWhileTheAppProcessWasEndedIsStillUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAsDemo();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<PersonalInformationActivity> before = Robolectric.buildActivity(PersonalInformationActivity.class).setup();
        click(before.get().findViewById(R.id.portraitView));
        pick(0);
        ShadowActivity.IntentForResult camera = shadowOf(before.get()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(app.getExternalFilesDir("llapp"), output.getLastPathSegment()).toPath(), PNG);
        Bundle saved = new Bundle();
        // Takes the activity down through pause, stop and saving instance state before destroy, as
        // happens when the process is ended while the camera app is open.
        before.pause().stop().saveInstanceState(saved).destroy();
        // a new process starts with the class's static fields empty
        Field capture = PersonalInformationActivity.class.getDeclaredField("fileUri");
        capture.setAccessible(true);
        capture.set(null, null);
        // setup(saved) builds the activity again from the bundle. The profile load finishes before
        // the camera result is delivered.
        PersonalInformationActivity after = Robolectric.buildActivity(PersonalInformationActivity.class).setup(saved).get();
        await(() -> "演示用户".equals(input(after, R.id.nicknameView)));
        shadowOf(after).receiveResult(camera.intent, Activity.RESULT_OK, null);
        uploadedPreviewedAndSaved(after, PNG);
    }
}
