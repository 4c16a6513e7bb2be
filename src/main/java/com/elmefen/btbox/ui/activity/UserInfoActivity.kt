/*
 * Shows the signed-in user's profile (avatar, login name, birthday, nickname and sex) and lets
 * each field be edited through a popup dialog. Each dialog callback sends a request for
 * AppApplication.userId, with a callback that wraps one of the presenters. The presenters report
 * back through the view methods this activity implements, such as showUserInfo, showHint and
 * showSuccess. After an avatar upload or a nickname change, the new value is also copied into
 * AppApplication.currentUser and into the JSON stored under the "user_info" preference. The
 * userInfo field is set only by showUserInfo, and the sex editor ignores taps until it is set.
 */
package com.elmefen.btbox.ui.activity

import com.tbruyelle.rxpermissions2.RxPermissions
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import app.base.BaseActivity
import app.image.BooleanPreference
import app.image.ImageLoader
import app.image.ImagePickerHelper
import app.presenter.ModifyBirthdayCallback
import app.presenter.ModifyBirthdayPresenter
import app.presenter.ModifyNicknamePresenter
import app.presenter.NicknameCallback2
import app.presenter.ModifySexPresenter
import app.presenter.NicknameCallback
import app.presenter.StringDataCallback
import app.presenter.UploadUserPicPresenter
import app.presenter.UserInfoPresenter
import app.view.HintView
import app.view.ShareView
import app.view.SuccessView
import app.view.UserInfoView
import app.view.WarningView

import com.lxj.xpopup.core.PopupInfo
import app.http.request.ApiRequest
import app.http.request.PostRequest

import com.google.gson.Gson
import com.elmefen.btbox.R
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.EventUserInfoChangeMsg
import com.elmefen.btbox.bean.UserDaoBean
import com.elmefen.btbox.bean.UserInfoBean
import com.elmefen.btbox.view.dialog.DateSelectDialog
import com.elmefen.btbox.view.dialog.NicknameModifyDialog
import com.elmefen.btbox.view.dialog.PicSelectDialog
import com.elmefen.btbox.view.dialog.SexDialog

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.android.synthetic.main.activity_user_info.*

import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoActivity : BaseActivity(), UserInfoView, ShareView, HintView, WarningView, SuccessView {
    /**
     * Last profile delivered by showUserInfo; it stays null until the first load returns, and the
     * sex dialog reads its sex code as the preselected value.
     */
    private var userInfo : UserInfoBean? = null
    private val userInfoPresenter = UserInfoPresenter(this)
    /**
     * Receives the result of the sex-change request, through NicknameCallback2.
     */
    private val avatarPresenter = ModifySexPresenter(this)
    private val uploadPresenter = UploadUserPicPresenter(this)
    private val birthdayPresenter = ModifyBirthdayPresenter(this)
    private val nicknamePresenter = ModifyNicknamePresenter(this)
    // 选中的图片路径
    private val selectedPicPaths = arrayListOf<String>()
    /**
     * Nickname last submitted from the nickname dialog; showSuccess copies it into the cached and
     * stored user, so it must be assigned before the request is sent.
     */
    var nickname = ""

    /**
     * 成功上传头像
     */
    override fun showHint(picUrl: String) {
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show()
        // 安全调用
        AppApplication.currentUser?.avatar = picUrl
        // Read-modify-write of the stored user JSON: reading userPre parses the saved value, and
        // assigning userPre later writes the changed JSON back through the delegate.
        var userPre by BooleanPreference(this, "user_info", "")
        val userBean = Gson().fromJson(userPre, UserDaoBean::class.java)
        userBean.avatar = picUrl
        userPre = Gson().toJson(userBean)
    }
    /**
     * 成功修改昵称
     */
    override fun showSuccess(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // 自动刷新用户信息，确保本地数据最新
        refreshUserInfo()
        // 安全调用
        AppApplication.currentUser?.nicename = this.nickname
        // Tells EventBus subscribers that the user's details changed, after currentUser already
        // holds the new nickname.
        org.greenrobot.eventbus.EventBus.getDefault().post(EventUserInfoChangeMsg())
        // Same read-modify-write as in showHint, but it updates the nickname field instead of the
        // avatar.
        var userPre by BooleanPreference(this, "user_info", "")
        val userBean = Gson().fromJson(userPre, UserDaoBean::class.java)
        userBean.nicename = this.nickname
        userPre = Gson().toJson(userBean)
    }

    fun refreshUserInfo(){
        // Asynchronous; the loaded profile arrives later in showUserInfo, which repaints every
        // field.
        userInfoPresenter.loadUserInfo(AppApplication.userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's result is handled, identified by the request code
        // ImagePickerHelper.MAXSELECTABLE, and only when it is RESULT_OK with data present.
        if (requestCode == ImagePickerHelper.MAXSELECTABLE && resultCode == Activity.RESULT_OK && data != null) {
            val imagePathList = data.getStringArrayListExtra("select_result") as ArrayList<String>
            // Replaces the previous selection rather than appending to it, so only the latest pick
            // is kept.
            selectedPicPaths.clear()
            selectedPicPaths.addAll(imagePathList)
            // Shows the local file at once as a preview; the server URL reaches the cached user
            // only later, in showHint.
            ImageLoader.loadCircleImage(this, imagePathList.first(), iv_user_info_pic, R.mipmap.default_head_boy)
            val filePath = imagePathList.first() // 获取第一张选中的图片路径
            // 以表单方式上传头像文件
            val request = PostRequest("/cdcloud/file/uploadavart")
            request.addParam("uid", AppApplication.userId)
            val file = File(filePath)
            request.addFiles(hashMapOf("personal_image" to file))
            // uploadPresenter reports the upload outcome; on success showHint receives the
            // uploaded picture URL.
            request.execute(StringDataCallback(uploadPresenter))
        }
    }

    override fun showUserInfo(userInfoBean: UserInfoBean) {
        // Server avatar uses default_img as its placeholder, while the local preview in
        // onActivityResult uses default_head_boy.
        ImageLoader.loadCircleImage(this, userInfoBean.avatar, iv_user_info_pic, R.mipmap.default_img)
        // Kept so that the sex dialog can preselect the current value.
        userInfo = userInfoBean
        tv_user_info_username.text = userInfoBean.user_login
        tv_user_info_birthday.text = userInfoBean.birthday
        tv_user_info_nickname.text = userInfoBean.user_nicename
        // 性别：1 男，2 女，其余为“保密”
        tv_user_info_sex.text = when(userInfoBean.sex){
            "1"-> "男"
            "2"-> "女"
            else-> "保密"
        }
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showWarning(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showShareUrl(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // Besides the toast, reloads the profile so the screen matches the server's current data.
        refreshUserInfo()
    }

    companion object Launcher{
        /**
         * Needs no extras; everything shown is loaded from AppApplication.userId.
         */
        fun start(context: Context){
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_info

    override fun initData() {
        // Starts the first profile load; the editors other than sex work before it returns.
        refreshUserInfo()
    }

    override fun initView() {
        tv_title.text = "个人资料"
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        iv_back.setOnClickListener { finish() }

        // 点击编辑性别
        ll_user_info_sex.setOnClickListener {
            // The dialog needs the current sex code, so taps are ignored until the first profile
            // load has arrived.
            if (userInfo == null) return@setOnClickListener
            // Position order matches the server codes 0, 1 and 2, so picking position 2 (女) sends
            // "2".
            val sexList = arrayListOf("保密", "男", "女")
            val sexDialog = SexDialog(this, sexList, userInfo?.sex!!)
            val popupInfo = PopupInfo()
            popupInfo.navigationBarColor = this@UserInfoActivity.resources.getColor(R.color.black)
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            sexDialog.popupInfo = popupInfo
            sexDialog.show()
            sexDialog.setOnSexItemSelectedListener(object : SexDialog.OnSexItemSelectedListener{
                override fun onSexSelected(position: Int) {
                    // The label changes before the request is sent, without waiting for the
                    // server's reply.
                    tv_user_info_sex.text = sexList[position]
                    val sex = when(sexList[position]){
                        "男"-> "1"
                        "女"-> "2"
                        else-> "0"
                    }
                    val request = ApiRequest("/cdcloud/user/setSex")
                    request.addParam("uid", AppApplication.userId)
                    request.addParam("sex", sex)
                    request.execute(NicknameCallback2(avatarPresenter))
                }
            })
        }
        // 点击修改头像
        ll_user_info_pic.setOnClickListener {
            // RxPermissions emits a single Boolean that is true only when all three permissions
            // are granted.
            RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe(object :Consumer<Any>{
                    override fun accept(it: Any) {
                        val result = it as Boolean
                        // If any permission is refused, only the toast is shown and no picker is
                        // opened.
                        if (result) {
                            val popupInfo = PopupInfo()
                            popupInfo.navigationBarColor = this@UserInfoActivity.resources.getColor(R.color.black)
                            popupInfo.isMoveUpToKeyboard = false
                            popupInfo.enableDrag = true
                            // Gets the shared selectedPicPaths list; onActivityResult later clears
                            // and refills that same list.
                            val picDialog = PicSelectDialog(
                                this@UserInfoActivity, 1, selectedPicPaths
                            )
                            picDialog.popupInfo = popupInfo
                            picDialog.show()
                        } else {
                            Toast.makeText(this@UserInfoActivity, "请授予盒子读写内存卡权限", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }
        // 点击修改生日
        ll_user_info_birthday.setOnClickListener { _->
            val popupInfo = PopupInfo()
            popupInfo.navigationBarColor = this@UserInfoActivity.resources.getColor(R.color.black)
            popupInfo.isMoveUpToKeyboard = false
            popupInfo.enableDrag = true
            val dateDialog = DateSelectDialog(this, object : DateSelectDialog.DateSelectedListener {
                override fun onDateSelected(year: String, month: String, day: String) {

                        // Joins the parts with hyphens, so 1990, 05 and 01 give "1990-05-01"; any
                        // zero padding comes from the strings the dialog passes in.
                        tv_user_info_birthday.text = "$year-$month-$day"
                        val birthday = "$year-$month-$day"
                        val request = ApiRequest("/cdcloud/user/setBirthday")
                        request.addParam("uid", AppApplication.userId)
                        request.addParam("birthday", birthday)
                        // birthdayPresenter handles the reply; the birthday field of userInfo is
                        // not updated here.
                        request.execute(ModifyBirthdayCallback(birthdayPresenter))

                }
            })
            dateDialog.popupInfo = popupInfo
            dateDialog.show()
        }

        ll_user_info_nickname.setOnClickListener { _->
            val popupInfo = PopupInfo()
            popupInfo.navigationBarColor = this@UserInfoActivity.resources.getColor(R.color.black)
            popupInfo.isDismissOnBackPressed = true
            popupInfo.isDismissOnTouchOutside = true
            val nicknameDialog = NicknameModifyDialog(this, object : NicknameModifyDialog.OnModifyNicknameListener {
                override fun onNicknameModified(nickname: String) {
                    // Stored on the activity, not in the listener, because showSuccess runs later
                    // and needs this value.
                    this@UserInfoActivity.nickname = nickname
                    // Unlike the other requests, this one uses a full address and also sends
                    // AppApplication.deviceId as appid.
                    val request = ApiRequest("http://api.example/cdcloud/user/setName")
                    request.addParam("uid", AppApplication.userId)
                    request.addParam("name", nickname)
                    request.addParam("appid", AppApplication.deviceId)
                    request.execute(NicknameCallback(nicknamePresenter))
                }
            })
            nicknameDialog.popupInfo = popupInfo
            nicknameDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds nothing; the layout and the init steps come from BaseActivity.
        super.onCreate(savedInstanceState)
    }

}
