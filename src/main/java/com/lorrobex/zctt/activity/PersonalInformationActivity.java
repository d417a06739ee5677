/*
 * Shows and edits the user's profile. On init it asks the presenter for the user info, which comes
 * back through getInfoSuccess to fill the form. At the same time it starts one background parse of
 * the province, city and district data, which sets isLoaded through mHandler once done. A new
 * avatar comes from the camera or the gallery through a selector, permission checks and
 * startActivityForResult, and is uploaded as soon as onActivityResult gets the image; the returned
 * path is kept in iconUrl. The save button gathers the fields into a form map, adding the avatar
 * only after an upload has succeeded, and hands it to the presenter, whose saveInfoSuccess closes
 * the screen.
 */
package com.lorrobex.zctt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.internal.FlowLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lorrobex.zctt.R;
import com.lorrobex.zctt.base.BaseActivity;
import com.lorrobex.zctt.bean.JsonBean;
import com.lorrobex.zctt.bean.UserInfoBean;
import com.lorrobex.zctt.contact.PersonalInformationContact;
import com.lorrobex.zctt.listener.CityDataInterface;
import com.lorrobex.zctt.listener.InitAddressInterface;
import com.lorrobex.zctt.listener.ShowWindowInterface;
import com.lorrobex.zctt.presenter.PersonalInformationPresenter;
import com.lorrobex.zctt.utils.AppUtils;
import com.lorrobex.zctt.utils.ImageLoadUtil;
import com.lorrobex.zctt.utils.IntentUtil;
import com.lorrobex.zctt.utils.PermissionUtil;
import com.lorrobex.zctt.utils.ShowSelectorUtils;
import com.lorrobex.zctt.utils.StatusBarUtil;
import com.lorrobex.zctt.utils.TimeUtil;
import com.lorrobex.zctt.utils.UiUtils;
import com.lorrobex.zctt.utils.UriToAbsoluPath;
import com.lorrobex.zctt.utils.Utils;
import com.lorrobex.zctt.weight.GeneralDialog;
import com.lorrobex.zctt.weight.ItemInputView;
import com.lorrobex.zctt.weight.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of the PersonalInformationContact pair: the presenter built in initPresenter does the
 * requests and calls back saveIconSuccess, saveInfoSuccess and getInfoSuccess.
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationContact.presenter> implements PersonalInformationContact.view {
    /**
     * Request codes given to startActivityForResult; onActivityResult tells the gallery result (1)
     * from the camera result (2) by them.
     */
    private static final int CHOOSE_PICTURE_CODE = 1;
    private static final int CODE_CAMERA_REQUEST = 2;

    @BindView(R.id.flowLayout)
    protected FlowLayout flowLayout;
    @BindView(R.id.imageIcon)
    protected RoundAngleImageView imageIcon;
    @BindView(R.id.nicknameView)
    protected ItemInputView nicknameView;
    @BindView(R.id.birthdayView)
    protected ItemInputView birthdayView;
    @BindView(R.id.radioGroup)
    protected RadioGroup radioGroup;
    @BindView(R.id.radioMale)
    protected Button radioMale;
    @BindView(R.id.radioFemale)
    protected Button radioFemale;
    @BindView(R.id.addressView)
    protected ItemInputView addressView;
    @BindView(R.id.occupationView)
    protected ItemInputView occupationView;
    @BindView(R.id.autographView)
    protected ItemInputView autographView;
    @BindView(R.id.saveView)
    protected TextView saveView;
    /**
     * Selector entries, built on first use by showSelector; index 0 is the camera and 1 the
     * gallery, matching the cases in its listener.
     */
    protected ArrayList<String> items;
    //图片存放地址
    private static File fileUri;
    //选择头像返回的地址
    private ArrayList<String> bitmaps;
    /**
     * Server path of the last uploaded avatar, set only by saveIconSuccess; save sends it as
     * "avatar" only when it is non-empty, so an unfinished upload leaves the avatar out of the
     * form.
     */
    private String iconUrl;
    //定义性别，默认是1
    private int sex = 1;
    //地址选择器用到的参数
    private ArrayList<JsonBean> option1Items;
    private ArrayList<ArrayList<String>> option2Items;
    private ArrayList<ArrayList<ArrayList<String>>> option3Items;
    /**
     * Indices of the last chosen province, city and district, handed to the picker so it reopens
     * at the previous choice; all start at 0.
     */
    public int option1 = 0;
    private int option2 = 0;
    private int option3 = 0;
    //定义更新返回值
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Background parser of the city data; MSG_LOAD_DATA creates it only while this is null, so it
     * is started at most once.
     */
    private Thread thread = null;
    /**
     * Set on the main thread when MSG_LOAD_SUCCESS arrives; until then tapping the address row
     * shows a toast instead of the picker.
     */
    private boolean isLoaded = false;

    @Override
    public PersonalInformationContact.presenter initPresenter() {
        return new PersonalInformationPresenter(this);
    }

    @Override
    protected void init() {
        setTitle("个人信息");
        // Must exist before userInfo below, because setData adds the server avatar to this list
        // when the reply arrives.
        bitmaps = new ArrayList<>();
        // Starts the city data parse through mHandler now, so the address picker is usually ready
        // by the time the user taps it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioFemale) {
                    radioMale.setSelected(false);
                    radioFemale.setSelected(true);
                    // Sex codes sent by save: 2 for female, 1 for any other checked id.
                    sex = 2;
                } else {
                    sex = 1;
                    radioMale.setSelected(true);
                    radioFemale.setSelected(false);
                }
            }
        });
        // The reply comes back through getInfoSuccess, which fills the form with setData.
        presenter.userInfo(mActivity);
        imageIcon.setBackground(StatusBarUtil.getRoundRectDrawable(10, 0, true, 10));
    }

    //设置数据
    private void setData(UserInfoBean bean) {
        // Any value other than 2 marks the male button, the same split the radio group listener
        // uses.
        sex = (int) bean.getSex();
        if (sex == 2) {
            radioMale.setSelected(false);
            radioFemale.setSelected(true);
        } else {
            radioMale.setSelected(true);
            radioFemale.setSelected(false);
        }
        //Icon
        String avatar = bean.getAvatar();
        if (!Utils.isEmpty(avatar)) {
            // Kept so tapping the avatar can open it full size.
            bitmaps.add(avatar);
            ImageLoadUtil.loadImage(mActivity, imageIcon, bean.getAvatar());
        }
        //昵称
        nicknameView.setText(bean.getUser_nickname());
        //生日
        birthdayView.setText(bean.getBirthday());
        //个性签名
        autographView.setText(bean.getSignature());
        //城市和职业
        UserInfoBean.MoreBean more = bean.getMore();
        if (more != null) {
            addressView.setText(more.getCity());
            occupationView.setText(more.getProfession());
        }
        //标签
        List<UserInfoBean.CategoryBean> category = bean.getCategory();
        if (category != null && category.size() > 0) {
            // initTabel clears the layout and adds every label itself, so however many times this
            // loop runs the layout ends with one label per category.
            for (int i = 0; i < category.size(); i++) {
                initTabel(category);
            }
        }
    }

    /**
     * Rebuilds the label area from scratch: existing children are removed, then one item_label
     * view per category is inflated with its title, in list order.
     */
    private void initTabel(List<UserInfoBean.CategoryBean> category) {
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < category.size(); i++) {
            String title = category.get(i).getTitle();
            View inflate = View.inflate(mActivity, R.layout.item_label, null);
            TextView textView = inflate.findViewById(R.id.tvContent);
            textView.setText(title);
            flowLayout.addView(inflate);
        }
    }

    @OnClick({R.id.portraitView, R.id.imageIcon, R.id.birthdayView, R.id.addressView, R.id.saveView})
    protected void onClick(View view) {
        // Closes the soft keyboard before any picker, viewer or dialog is shown.
        UiUtils.hideKeyboard(mActivity, view);
        switch (view.getId()) {
            case R.id.portraitView:
                showSelector();
                break;
            case R.id.imageIcon:
                // The full-size viewer opens only when there is an image path, either the server
                // avatar or a newly chosen image.
                if (bitmaps != null && bitmaps.size() > 0) {
                    ImageLoadUtil.PhotoShow(mActivity, bitmaps, 0);
                }
                break;
            case R.id.birthdayView:
                ShowSelectorUtils.showTimeSelector(mActivity, new ShowWindowInterface() {
                    @Override
                    public void ShowSelectorData(Date date, View v) {
                        birthdayView.setText(TimeUtil.getDate(date.getTime()));
                    }
                });
                break;
            case R.id.addressView:
                // The picker lists are filled by the background parse; if parsing fails, cityError
                // leaves isLoaded false and this branch keeps showing the wait toast.
                if (isLoaded) {
                    showPickerView();
                } else {
                    UiUtils.shortToast(mActivity, "城市数据暂未解析成功，请等待");
                }
                break;
            case R.id.saveView:
                save();
                break;
        }
    }

    /**
     * Builds the form map sent by saveInfo; the keys more[city] and more[profession] carry the
     * same values setData reads from getMore().
     */
    private void save() {
        Map<String, String> map = new HashMap<>();
        //昵称
        map.put("user_nickname", nicknameView.getContent());
        //头像
        if (!Utils.isEmpty(iconUrl)) {
            map.put("avatar", iconUrl);
        }
        //性别
        map.put("sex", String.valueOf(sex));
        //生日
        map.put("birthday", birthdayView.getContent());
        //个性签名
        map.put("signature", autographView.getContent());
        //城市和职业
        map.put("more[city]", addressView.getContent());
        map.put("more[profession]", occupationView.getContent());
        presenter.saveInfo(mActivity, map);
    }

    /**
     * Created on the main thread, so handleMessage runs there; the background parse reports back
     * by posting MSG_LOAD_SUCCESS rather than setting isLoaded itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                ShowSelectorUtils.initJsonData(mActivity, new CityDataInterface() {
                                    @Override
                                    public void CityInfo(ArrayList<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> option3Items) {
                                        // The three lists are stored before MSG_LOAD_SUCCESS is
                                        // sent, so once isLoaded is true showPickerView finds them
                                        // set.
                                        PersonalInformationActivity.this.option1Items = options1Items;
                                        PersonalInformationActivity.this.option2Items = options2Items;
                                        PersonalInformationActivity.this.option3Items = option3Items;
                                        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                                    }

                                    @Override
                                    public void cityError() {

                                    }
                                });
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                default:
                    break;
            }
        }
    };

    private void showPickerView() {
        // The current indices go in as the starting selection; the callback writes back the new
        // ones along with the address text.
        ShowSelectorUtils.showAddressSelectorItem(mActivity, option1Items, option2Items, option3Items, option1, option2, option3, new InitAddressInterface() {
            @Override
            public void getAddressInfo(String address, int option1, int option2, int option3) {
                addressView.setText(address);
                PersonalInformationActivity.this.option1 = option1;
                PersonalInformationActivity.this.option2 = option2;
                PersonalInformationActivity.this.option3 = option3;
            }
        });
    }

    /**
     * 显示选择器
     */
    private void showSelector() {
        if (items == null) {
            items = new ArrayList<>();
            items.add("相机");
            items.add("相册");
        }
        ShowSelectorUtils.showSelectorItem(mActivity, items, "请选择", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (options1) {
                    case 0:
                        //相机
                        autoObtainCameraPermission();
                        break;
                    case 1:
                        //相册
                        Intent intent1 = new Intent(Intent.ACTION_PICK);
                        intent1.setType("image/*");
                        startActivityForResult(intent1, CHOOSE_PICTURE_CODE);
                        break;
                }
            }
        });
    }

    /**
     * 开启相机
     */
    private void autoObtainCameraPermission() {
        // Both camera and storage read access are asked for; when this returns false the camera
        // opens only later, from onRequestPermissionsResult, once every requested permission comes
        // back granted.
        boolean hasPermission = PermissionUtil.ApplyPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (hasPermission) {
            //有摄像头权限
            judgeVersion();
        }
    }

    private void judgeVersion() {
        if (AppUtils.hasSdcard()) {
            // The file goes under the app's own external files directory and is named by the
            // current time in milliseconds, so each capture gets a new file; fileUri keeps it for
            // onActivityResult.
            File externalDir = getExternalFilesDir("llapp");
            String name = System.currentTimeMillis() + ".jpg";
            fileUri = new File(externalDir, name);
            Uri uri = Uri.fromFile(fileUri);
            //判断Android版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android N and later a file URI handed to another app can be refused, so the
                // camera gets a content URI from the FileProvider with this authority instead.
                uri = FileProvider.getUriForFile(mActivity, "com.lorrobex.zctt.fileprovider", fileUri);
            }
            takePicture(mActivity, uri, CODE_CAMERA_REQUEST);
        } else {
            showToast("设备没有SD卡！");
        }

    }

    // 调用系统相机
    public static void takePicture(Activity activity, Uri uri, int requestCode) {
        Intent imageCaptureIntent = new Intent();
        imageCaptureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to the given URI instead of returning
        // it in the result intent.
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(imageCaptureIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE_CODE: {
                    //相册
                    //上传头像
                    File file = UriToAbsoluPath.uriToFile(data.getData(), mActivity);
                    presenter.saveIcon(mActivity, file);
                    String path = UriToAbsoluPath.getImagePath(mActivity, data.getData());
                    // The viewer list is replaced, not added to, so it holds only the newest
                    // image.
                    bitmaps.clear();
                    bitmaps.add(path);
                    Bitmap bitmap = UriToAbsoluPath.UriToBtimap(mActivity, data.getData());
                    imageIcon.setImageBitmap(bitmap);
                    break;
                }
                case CODE_CAMERA_REQUEST: {
                    //相机
                    Uri uri = Uri.fromFile(fileUri);
                    //上传头像
                    File file = UriToAbsoluPath.uriToFile(uri, mActivity);
                    presenter.saveIcon(mActivity, file);
                    String path = UriToAbsoluPath.getImagePath(mActivity, uri);
                    bitmaps.clear();
                    bitmaps.add(path);
                    Bitmap bitmap = UriToAbsoluPath.UriToBtimap(mActivity, uri);
                    imageIcon.setImageBitmap(bitmap);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The process may be ended while the camera app is open; the capture file comes back here.
        outState.putSerializable("fileUri", fileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the capture file, so a camera result delivered to a recreated activity reads
        // the right file.
        fileUri = (File) savedInstanceState.getSerializable("fileUri");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array leaves the camera closed and shows nothing; the request code is
        // not checked, so every permission result is handled here.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                //判断用户是否拒绝使用相机
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // true：之前拒绝后弹的授权框没有勾选不再提醒
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // Confirming opens the system settings screen, where the permission can
                        // still be granted when the system no longer shows its own prompt.
                        UiUtils.showGeneralDialog(mActivity, "请打开存储权限,否则此功能无法使用", new GeneralDialog.OnConfirmListener() {
                            @Override
                            public void confirm() {
                                IntentUtil.startSetting(mActivity);
                            }
                        });
                    } else {
                        showToast("请打开存储权限,否则此功能无法使用");
                    }
                    // A single denied permission stops here, and the camera is not opened.
                    return;
                }
            }
            //用户同意全部权限
            judgeVersion();
        }
    }

    @Override
    public void saveIconSuccess(String url) {
        // Drops the first and last character of the reply, so a 9-character string gives its
        // middle 7; the reply needs at least two characters or substring throws.
        iconUrl = url.substring(1, url.length() - 1);
        showToast("头像保存成功");
    }

    @Override
    public void saveInfoSuccess() {
        showToast("信息保存成功");
        // The screen closes only after the presenter reports the save as done.
        finishActivity();
    }

    @Override
    public void getInfoSuccess(UserInfoBean userInfoBean) {
        setData(userInfoBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(thread);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_personal_information;
    }
}
