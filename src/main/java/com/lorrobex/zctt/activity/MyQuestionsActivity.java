/*
 * Lets the user write a question with an explanation and one picture, then submit it through the
 * presenter. When opened with a list entry under the "data" key, the screen is filled from that
 * entry, and an answered entry becomes read-only with its answer shown. Adding a picture runs a
 * permission check, then a camera-or-album chooser, then an activity result that uploads the file.
 * The upload callback stores the returned URL in imageUrl. The id and imageUrl fields carry state
 * from setData and the upload into save().
 */
package com.lorrobex.zctt.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.base.PostApi;
import com.lorrobex.zctt.bean.FileSaveBean;
import com.lorrobex.zctt.bean.MyQuestionsBean;
import com.lorrobex.zctt.contact.MyQuestionsContact;
import com.lorrobex.zctt.presenter.MyQuestionsPresenter;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.PermissionUtil;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.utils.UriToAbsoluPath;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.GeneralDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我要提问
 */
public class MyQuestionsActivity extends BaseActivity<MyQuestionsContact.presenter> implements MyQuestionsContact.view {
    @BindView(R.id.questionsView)
    protected LinearLayout questionsView;
    @BindView(R.id.etQuestions)
    protected EditText etQuestions;
    @BindView(R.id.etOpinion)
    protected EditText etOpinion;
    @BindView(R.id.addView)
    protected ImageView addView;
    @BindView(R.id.imageView)
    protected ImageView imageView;
    @BindView(R.id.answerView)
    protected TextView answerView;
    @BindView(R.id.saveView)
    protected TextView saveView;

    @Override
    public MyQuestionsContact.presenter initPresenter() {
        return new MyQuestionsPresenter(this);
    }

    private String imageUrl;
    /**
     * Created in init so that setData and saveFileSuccess can clear and refill it; each of them
     * leaves exactly one URL in it for the full-size viewer.
     */
    private ArrayList<String> showImages;
    /**
     * Zero means a new question. Any other value is the id of the entry being edited and is sent
     * as "id" on save.
     */
    private int id = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_questions;
    }

    @Override
    protected void init() {
        setTitle("我要提问");
        // Without the bundle the fields stay empty and id stays 0, so save sends no id.
        Bundle bun = getIntent().getBundleExtra("BUNDEL");
        showImages = new ArrayList<>();
        if (bun != null) {
            setData((MyQuestionsBean.ListBean) bun.getSerializable("data"));
        }
    }

    private void setData(MyQuestionsBean.ListBean data) {
        // A value of 1 marks an answered entry; the bean's numeric values are cast to int.
        int already = (int) data.getAlready();
        etQuestions.setText(data.getTitle());
        etOpinion.setText(data.getExplain());
        imageUrl = data.getImage();
        showImages.clear();
        showImages.add(imageUrl);
        id = (int) data.getId();
        ImageLoadUtil.loadImage(imageView, data.getImage());
        // For an answered entry, both text fields go through Utils.inputType with false and the
        // save and add-picture buttons are hidden, so nothing on this screen can resubmit it.
        if (already == 1) {
            Utils.inputType(etQuestions, false);
            Utils.inputType(etOpinion, false);
            saveView.setVisibility(View.GONE);
            addView.setVisibility(View.GONE);
            answerView.setVisibility(View.VISIBLE);
            answerView.setText(data.getAnswer());
        }
    }

    @OnClick({R.id.addView, R.id.saveView, R.id.imageView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.addView:  //添加照片
                autoPermission();
                break;
            case R.id.saveView://保存
                save();
                break;
            case R.id.imageView://查看真图
                if (showImages != null && showImages.size() > 0) {
                    ImageLoadUtil.PhotoShow(mActivity, showImages, 0);
                }
                break;
        }

    }

    /**
     * 申请权限
     */
    private void autoPermission() {
        // When ApplyPermissions returns false the chooser is not shown here;
        // onRequestPermissionsResult opens it once every requested permission is granted.
        if (PermissionUtil.ApplyPermissions(mActivity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            showSelector();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform delivers when the request is interrupted, is
        // ignored.
        if (grantResults.length > 0) {
            boolean allowPermission = true;
            boolean showCheck = false;
            // Each denied permission clears allowPermission, and one for which the system no
            // longer offers a rationale sets showCheck. Example: camera granted and storage denied
            // with "don't ask again" gives allowPermission false and showCheck true, so the dialog
            // that leads to app settings appears instead of a toast.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allowPermission = false;
                    //如果用户勾选了不在提示
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                        showCheck = true;
                    }
                }
            }
            if (allowPermission) {
                showSelector();
            } else {
                if (showCheck) {
                    UiUtils.showGeneralDialog(mActivity, "请打开相机、存储权限,否则此功能无法使用", new GeneralDialog.OnConfirmListener() {
                        @Override
                        public void confirm() {
                            //不开启如果相机功能用不了
                            IntentUtil.startSetting(mActivity);
                        }
                    });

                } else {
                    showToast("请打开相机、存储权限,否则此功能无法使用");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns a code other than RESULT_OK and leaves the current
        // image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE_CODE:   //相册
                    File image = UriToAbsoluPath.uriToFile(data.getData(), mActivity);
                    saveFile(image);
                    break;
                case REQUEST_CAMERA://相机
                    // The camera writes into the file created in startCamera, so this field must
                    // still point at that path when the result arrives.
                    saveFile(file);
                    break;
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be recreated while the camera app is open; the capture file is kept here.
        outState.putSerializable("file", file);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        file = (File) savedInstanceState.getSerializable("file");
    }

    /**
     * 保存图片
     *
     * @param image 图片
     */
    private void saveFile(File image) {
        // This activity is passed as the view; saveFileSuccess is its view method that takes the
        // resulting FileSaveBean.
        PostApi.postFileApi(mActivity, presenter, this, image, "api/user/upload/one", 2, true);
    }

    private static final int CHOOSE_PICTURE_CODE = 1;  //调用相册的标识
    private static final int REQUEST_CAMERA = 2;  //调用相机拍照的标识
    /**
     * Target of the current camera capture. It is set in startCamera, read back in
     * onActivityResult and kept in the saved instance state.
     */
    private File file;

    /**
     * 底部有选择框选择相册还是相机
     */
    private void showSelector() {
        final ArrayList<String> photo = new ArrayList<>();
        photo.add("相机"); // 启动相机
        photo.add("相册"); //启动选取照片
        ShowSelectorUtils.showSelectorItem(mActivity, photo, "请选择", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into the photo list, so 0 is the camera entry and 1 the
                // album entry; the order of the add calls above must match these cases.
                switch (options1) {
                    case 1:
                        Intent picture = new Intent(Intent.ACTION_PICK);
                        picture.setType("image/*");
                        startActivityForResult(picture, CHOOSE_PICTURE_CODE);
                        break;
                    case 0:
                        startCamera();
                        break;
                }
            }
        });
    }

    /**
     * 启动相机拍照
     */
    private void startCamera() {
        //检查是否存在SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //1.使用隐式意图，调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //2.设置Image保存路径
            File path = getExternalFilesDir("zctt");
            //设置文件名称
            String imageName = System.currentTimeMillis() + ".jpg";
            // Naming by current milliseconds gives each capture a new file inside the app's own
            // external files folder "zctt".
            file = new File(path, imageName);

            // The camera app receives a content URI rather than a raw path. The authority must
            // equal the one the app's FileProvider is registered under, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(mActivity, "com.lorrobex.zctt.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            showToast("设备没有SD卡！");
        }
    }

    /**
     * 保存问题
     */
    private void save() {
        // Title and explanation are always sent, even when empty. id and image are added only when
        // set, so a new question without a picture sends just the two text fields.
        Map<String, String> params = new HashMap<>();
        String title = etQuestions.getText().toString();
        String explain = etOpinion.getText().toString();

        params.put("title", title);
        params.put("explain", explain);
        if (id != 0) {
            params.put("id", String.valueOf(id));
        }
        if (!Utils.isEmpty(imageUrl)) {
            params.put("image", imageUrl);
        }
        presenter.saveQuestions(mActivity, params, true);
    }

    @Override
    public void saveQuestionsSuccess() {
        showToast("提交成功");
        mActivity.setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public void saveFileSuccess(FileSaveBean bean) {
        // The new URL replaces any earlier one, so the next save sends the newest picture and the
        // viewer shows it.
        imageUrl = bean.getUrl();
        showImages.clear();
        showImages.add(imageUrl);
        ImageLoadUtil.loadImage(mActivity, imageView, imageUrl);
    }
}
