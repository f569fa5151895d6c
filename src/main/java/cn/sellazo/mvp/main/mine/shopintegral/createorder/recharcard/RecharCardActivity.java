/*
 * Shows an order form for a recharge-card product paid with points, lets the user type or pick a
 * phone number, and hands submission to RecharCardPresenter. inject creates the presenter and
 * calls onStart2 at once, and onStart2 writes the price and points texts through the
 * RecharCardView getters. The bound widget fields must therefore be set before inject runs.
 * Tapping the contact icon asks for the contacts permission with code 257, and the callback opens
 * the system contact picker. onActivityResult copies the picked number into the phone field, and
 * tapping submit calls presenter.initDialog.
 */
package cn.sellazo.mvp.main.mine.shopintegral.createorder.recharcard;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.sellazo.R;
import cn.sellazo.framework.base.AppManager;
import cn.sellazo.framework.base.BaseActivity;
import cn.sellazo.framework.config.params.InitParams;
import cn.sellazo.framework.utils.TitleBar;
import cn.sellazo.framework.utils.permission.PermissionCallback2;
import cn.sellazo.framework.utils.permission.PermissionUtil;

public class RecharCardActivity extends BaseActivity<RecharCardPresenter> implements RecharCardView {

    @InjectView(R.id.activity_shop_integral_create_order_phone)
    EditText activity_shop_integral_create_order_phone;
    @InjectView(R.id.activity_shop_integral_create_order_select_phone)
    ImageView activity_shop_integral_create_order_select_phone;
    @InjectView(R.id.activity_shop_integral_create_order_bottom_totalPrice)
    TextView activity_shop_integral_create_order_bottom_totalPrice;
    @InjectView(R.id.activity_shop_integral_create_order_bottom_submit)
    TextView activity_shop_integral_create_order_bottom_submit;
    @InjectView(R.id.activity_shop_integral_create_order_totalPrice)
    TextView activity_shop_integral_create_order_totalPrice;
    @InjectView(R.id.activity_shop_integral_create_order_productPrice)
    TextView activity_shop_integral_create_order_productPrice;
    @InjectView(R.id.activity_shop_integral_create_order_integral)
    TextView activity_shop_integral_create_order_integral;

    /**
     * Request code for the contact picker. onActivityResult reads a contact only for results that
     * carry this value.
     */
    public static final int REQUEST_PICK_CONTACT = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_integral_create_order_recharcard;
    }

    @Override
    protected void inject(InitParams params) {
        // The activity serves as both the Context and the RecharCardView, so the presenter reaches
        // the widgets only through the getters at the end of this class.
        presenter = new RecharCardPresenter(this,this);
        presenter.onStart2();
    }

    @Override
    protected void initViews() {
        TitleBar.create(rootView)
                .setLeftImageResource(R.mipmap.img_blank_back)
                .setCenterText("订单信息",getResources().getColor(R.color.blank));
    }

    @Override
    protected void initListeners() {
        // The activity itself listens for all three clicks, and onClickEvent tells them apart by
        // view id.
        TitleBar.getLeftImage().setOnClickListener(this);
        activity_shop_integral_create_order_bottom_submit.setOnClickListener(this);
        activity_shop_integral_create_order_select_phone.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.title_leftImage:
                // The back arrow closes the current activity through AppManager instead of calling
                // finish directly.
                AppManager.getInstance().finishActivity();
                break;
            case R.id.activity_shop_integral_create_order_bottom_submit:
                presenter.initDialog();
                break;
            case R.id.activity_shop_integral_create_order_select_phone:
                // The same code 257 is checked in contactPickerCallback, so the picker opens only
                // once PermissionUtil reports back with it.
                PermissionUtil.request(this, PermissionUtil.CONTACTS, 257, contactPickerCallback);
                break;
        }
    }

    /**
     * Reacts only to code 257 and ignores every other code. It is passed both to the permission
     * request and to the permission result forwarding.
     */
    private PermissionCallback2 contactPickerCallback = new PermissionCallback2() {
        @Override
        public void onPermissionResult(int requestCode) {
            switch (requestCode) {
                case 257:
                    // ACTION_PICK on Contacts.CONTENT_URI returns the chosen contact's URI in
                    // data.getData(), which readContactNameAndPhone then queries.
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    Intent intent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(intent, REQUEST_PICK_CONTACT);
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system's permission answer to PermissionUtil, which reports back through
        // contactPickerCallback.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults, contactPickerCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {// 读取通讯录中的手机号与姓名
        super.onActivityResult(requestCode, resultCode, data);

        // Results from other requests, cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_CONTACT && data != null) {
            String[] contactData = readContactNameAndPhone(data.getData());
            // A null result means the contact row or its phone row could not be read, so the user
            // gets a toast that points at the contacts permission.
            if (contactData == null) {
                presenter.showToast("可能是您的手机禁止了获取手机通讯录的权限,请检查后重试！");
            } else {
                // Only index 1, the phone number, is used and the name is dropped. setSelection
                // puts the cursor at the end of the inserted number.
                activity_shop_integral_create_order_phone.setText(contactData[1]);
                activity_shop_integral_create_order_phone.setSelection(contactData[1].length());
            }
        }
    }

    /**
     * Returns {display name, first phone number} for the picked contact, or null when its row
     * cannot be read or it has no phone rows. It queries the contact URI first and then the Phone
     * table filtered by that contact's _ID. For a contact with two numbers, only the first row the
     * Phone query returns is used.
     */
    private String[] readContactNameAndPhone (Uri contactData){
        String[] contact = null;
        String[] result = new String[2];
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(contactData, null, null, null, null);
        try {
        if (cursor != null && cursor.moveToFirst()) {

            // 联系人名称
            result[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // The contact's _ID matches Phone.CONTACT_ID, which links the contact row to its phone
            // rows in the second query.
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // 读取电话号码
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
            if (phone != null) {
                // When the contact has no phone rows, both cursors are closed and null is
                // returned.
                if (!phone.moveToFirst()) {
                    phone.close();
                    cursor.close();
                    return contact;
                }
                // 电话号码
                result[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
            // contact becomes non-null only here, after both reads succeed.
            contact = result;
        }
        } finally {
            // Closes the contact cursor on every exit, including exceptions thrown by
            // getColumnIndex or the second query, even when it was already closed above.
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }

    @Override
    protected boolean isSkipStatistics() {
        return false;
    }

    @Override
    public TextView getIntegralView() {
        return activity_shop_integral_create_order_integral;
    }

    @Override
    public TextView getProductPriceView() {
        return activity_shop_integral_create_order_productPrice;
    }

    @Override
    public TextView getTotalPriceView() {
        return activity_shop_integral_create_order_totalPrice;
    }

    @Override
    public TextView getBottomTotalPriceView() {
        return activity_shop_integral_create_order_bottom_totalPrice;
    }

    @Override
    public EditText getPhoneView() {
        return activity_shop_integral_create_order_phone;
    }
}
