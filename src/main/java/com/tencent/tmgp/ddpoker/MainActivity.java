/*
 * Bridges the Unity game to Android and the platform SDKs: Unity calls the public methods here to
 * log in (QQ, WeChat or guest), pay, share to WeChat, send analytics events and read device data,
 * and results go back through UnityPlayer.UnitySendMessage. onCreate sets the static Instance,
 * shows a splash overlay, builds the WeChat API object from manifest meta-data, and initialises
 * battery, Wi-Fi, analytics, location and YSDK, which the other methods rely on. Lifecycle
 * callbacks are forwarded to YSDK and MobclickAgent, and onDestroy releases the helpers. A roomID
 * query parameter from a launching or new intent's URI is kept in the static queryString for the
 * game to fetch and clear.
 */
package com.tencent.tmgp.ddpoker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tmgp.ddpoker.BatteryManager.BatteryUtils;
import com.tencent.tmgp.ddpoker.SdkImpl.AMapImpl;
import com.tencent.tmgp.ddpoker.Utils.Util;
import com.tencent.tmgp.ddpoker.WifiManager.WifiUtils;
import com.tencent.tmgp.ddpoker.javabean.ExchangeWxPay;
import com.tencent.tmgp.ddpoker.javabean.StatInfo;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class MainActivity extends UnityPlayerActivity {

	public static final String LOG_TAG = "Unity_YSDK";
	// 需要对应 UNITY 中的 SDKManager 物体名称，否则无法接收
	public static final String UnityObjsName = "SDKManager";
	/**
	 * Fixed transaction label put on every WeChat share request built by WXImageCall and
	 * WXWebageCall.
	 */
	public static final String WXTransaction = "示例工作室";
	
	private static final String TAG = "MainActivity";
	/**
	 * Static so that stopWaiting can dismiss a dialog created by an earlier startWaiting; it is
	 * only read or written inside runnables run on the UI thread.
	 */
	public static ProgressDialog mAutoLoginWaitingDlg;
	private static String queryString = null;// 外部链接传入的 roomID

	/**
	 * Assigned at the start of onCreate; the screen capturer reaches the window through it.
	 */
	public  static  MainActivity Instance = null;
	protected static int platform = ePlatform.None.val();// 当前平台
	private ImageView bgView = null;// 用于冷启动的背景图层
	private VideoView videoView;
	private IWXAPI api;

	//用于定位
	private AMapImpl mAMapImpl = null;

	//当前是否是自动登录
	private boolean isAutoLogin = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the YSDK screen capturer is installed, because that capturer reads the window
		// through Instance.
		Instance = this;

		// 添加启动图
		bgView = new ImageView(this);
		// 注意Splash名称随项目不同，可以按此区分项目版本（方便测试）
		String bgName = "startlogo";
		// getIdentifier returns 0 when no drawable has this name, and the splash view then has no
		// background.
		int splash_bg = getResources().getIdentifier(bgName, "drawable", getPackageName());
		bgView.setBackgroundResource(splash_bg);
		// Full-screen overlay added above Unity's content; it stays until HideSplash removes it.
		addContentView(bgView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// 获取微信appid
		String wxAPPID = getManifestValue("WX_APP_ID");
		Log.i("Unity", "微信APPID = " + wxAPPID);
		// This api object is used by WXPay and both share methods; if the meta-data key is
		// missing, the app ID passed here is null or "".
		api = WXAPIFactory.createWXAPI(MainActivity.this, wxAPPID, false);

		// 初始化
		BatteryUtils.init(this);
		WifiUtils.init(this);

		/*
		 * 注意: 如果您已经在AndroidManifest.xml中配置过appkey和channel值, 可以调用此版本初始化函数。
		 */
		UMConfigure.init(getApplicationContext(),  UMConfigure.DEVICE_TYPE_PHONE, null);
		// Manual page mode, paired with the MobclickAgent.onResume and onPause calls in this
		// activity's lifecycle methods.
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

		mAMapImpl = new AMapImpl(this);
		mAMapImpl.initSDK();

		// 初始化 YSDK 并设置回调
		YSDKApi.onCreate(this);
		// The user listener and the crash listener get separate YSDKCallback instances of the same
		// class.
		YSDKApi.setUserListener(new YSDKCallback(this));
		YSDKApi.setBuglyListener(new YSDKCallback(this));


		//处理Intent
		YSDKApi.handleIntent(getIntent());


		//设置截图回调
		YSDKApi.setScreenCapturer(new IScreenImageCapturer(){
			@Override
			public Bitmap caputureImage() {

				// The screenshot is read from the decor view's drawing cache, which must be
				// enabled and built first and is torn down after the copy.
				View view = MainActivity.Instance.getWindow().getDecorView();
				// 打开图像缓存
				view.setDrawingCacheEnabled(true);
				// 必须调用此方法
				view.buildDrawingCache();
				// 获取状态栏高度
				Rect outRect = new Rect();
				view.getWindowVisibleDisplayFrame(outRect);
				int statusBarHeight = outRect.top;
				// 获取屏幕宽和高
				Display display = MainActivity.Instance.getWindowManager().getDefaultDisplay();
				DisplayMetrics dm = new DisplayMetrics();
				display.getMetrics(dm);
				// The crop below starts at the bottom of the status bar: with a 1080x1920 display
				// and outRect.top of 63, the bitmap is 1080x1857, taken from y=63.
				int width = dm.widthPixels;
				int height = dm.heightPixels;
				// 去掉状态栏
				Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, width, height
						- statusBarHeight);
				// 销毁缓存信息
				view.destroyDrawingCache();
				// Restores the view's caching state once the cropped copy has been made.
				view.setDrawingCacheEnabled(false);
				return bmp;
			}
		});
	}

	/**
	 * A wxType of 1 shares to a friend; any other value shares to the timeline, which differs from
	 * the scene numbering in WXImageCall and WXWebageCall.
	 */
	public void YSDKWXShare(String title,String tdes,int wxType){
		if( wxType == 1) {
			ShareApi.getInstance().shareToWXFriend(null, title, tdes, "ddpoker");
		} else {
			ShareApi.getInstance().shareToWXTimeline(null, title, tdes, "ddpoker");
		}
	}

	//微信登陆
	public void WXLogin()
	{
		UnityLog("登录应用宝微信登录");

		// The waiting dialog is shown after the login request is issued; it is closed only through
		// stopWaiting.
		UserApi.getInstance().login(ePlatform.WX);


		startWaiting();
	}

	//游客登陆
	public void YKLogin(){
		UnityLog("Android 登录游客");
		YSDKApi.login(ePlatform.Guest);
	}

	//QQ登陆
	public void QQLogin()
	{
		YSDKApi.login(ePlatform.QQ);
	}

	/*
		* 微信支付功能
		* @Param paystr：支付参数（json）
		*/
	public void WXPay(String paystr)
	{
		// The JSON is turned into a pay request by ExchangeWxPay and sent through the api object
		// built in onCreate.
		api.sendReq(ExchangeWxPay.FromJson(paystr).MakePay());
	}

	/*
		* 应用宝支付功能
		* @Param picbase64：商品图片的 base64 数据，可为空
		*/

	public  void YSDKPay(String goodsTokenUrl,String zoneId, String ysdkExtInfo,String picbase64)
	{
		// Stays null, so that no picture is sent, when picbase64 is empty or does not decode to an
		// image.
		byte[] appResData = null;

		// An empty string decodes to an empty array and takes the no-picture branch; text that is
		// not valid Base64 makes decode throw IllegalArgumentException.
		byte[] bytePic = Base64.decode(picbase64,Base64.DEFAULT);
		if (bytePic != null && bytePic.length > 0)
		{
			Bitmap bmp = BitmapFactory.decodeByteArray(bytePic, 0, bytePic.length);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			UnityLog("9");
			// Data that is not an image decodes to null and is sent as no picture.
			if (bmp != null) {
				// The decoded image is re-encoded as PNG before it is passed to buyGoods.
				bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
				UnityLog("10");
				appResData = baos.toByteArray();
			}
		}
		else
		{
			//没有从 unity 传递过来图片
			UnityLog("支付 图片为空");
		}

		UnityLog("8");

		UnityLog("zoneID = " + zoneId);
		UnityLog("支付 = " + goodsTokenUrl);
		// The payment result is delivered to the new YSDKCallback passed here, not returned by
		// this method.
		YSDKApi.buyGoods(zoneId, goodsTokenUrl,appResData,ysdkExtInfo, new YSDKCallback(this));
	}

	//登出
	public void Logout(){
		YSDKApi.logout();
	}

	// activity的回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(LOG_TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after the superclass call so that YSDK sees activity results too.
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YSDKApi.onRestart(this);
	}


	@Override
	protected void onPause() {
		super.onPause();
		YSDKApi.onPause(this);

		//友盟统计
		MobclickAgent.onPause(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		YSDKApi.onResume(this);
		//友盟统计
		MobclickAgent.onResume(getApplicationContext());
	}

	@Override
	protected void onStop() {
		super.onStop();
		YSDKApi.onStop(this);
	}

	/**
	 * 获取Meta Data信息
	 */
	public String getManifestValue(String key){
		// Returns "" when the package lookup fails or the meta-data bundle is null, because the
		// resulting exception is caught; a key missing from an existing bundle gives null from
		// getString.
		String value = "";
		try {
			ApplicationInfo appInfo = getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key);
			Log.i("Unity", "获取微信APPID成功");
		} catch (PackageManager.NameNotFoundException e) {
			Log.i("Unity", "获取微信APPID失败");
		} catch (Exception e) {
			Log.i("Unity", "获取微信APPID失败");
		}
		return value;
	}

	public String getIMEI(){
		TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	public String getLocationInfo(){
		// mAMapImpl is created in onCreate, so "" is returned only if this is called before
		// onCreate.
		if(mAMapImpl != null) {
			return mAMapImpl.getLocationInfo();
		}
		return "";
	}

	public void HideSplash() {
		// Posted to the main looper because views may only be changed on the UI thread; clearing
		// bgView makes repeat calls do nothing.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (bgView != null) {
					((ViewGroup) (bgView.getParent())).removeView(bgView);
					bgView = null;
				}
			}
		});

	}

	public void UnityLog(String str) {
		Log.i(LOG_TAG, str);
		// Every string logged here also reaches the Unity object named in UnityObjsName through
		// its PlatformLog method.
		UnityPlayer.UnitySendMessage(UnityObjsName, "PlatformLog", str);
	}

	public void umengUserStat(String data)
	{
		// Example: eventId "buy", key "item", value "gold" matches neither "login" nor "logout"
		// and is recorded as event "buy" with the one-entry map {item: gold}.
		StatInfo statInfo = StatInfo.FromJson(data);

		//判断是否是登陆及登出
		if("login".equals(statInfo.getEventId())){
			//登陆 注册Id
			MobclickAgent.onProfileSignIn(statInfo.getKey(),statInfo.getValue());
		}else if("logout".equals(statInfo.getEventId())){
			//登出
			MobclickAgent.onProfileSignOff();
		}else {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put(statInfo.getKey(),statInfo.getValue());
			MobclickAgent.onEventObject(getApplicationContext(),statInfo.getEventId(),map);
		}

	}

	/**
	 *	显示不同渠道登录界面
	 */
	public void showDiffLogin()
	{
		// The dialog is built inside runOnUiThread so that Unity can call this from any thread.
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(MainActivity.this).setTitle("选择登录方式")
						.setItems(new String[]{"QQ登录", "微信登录", "游客登录"}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Index 0 starts QQ login and 1 starts WeChat login; index 2, or
								// any other value, starts guest login.
								if (which == 0) {
									QQLogin();
								} else if (which == 1) {
									WXLogin();
								} else {
									YKLogin();
								}
							}
						}).show();
			}
		});
	}

	public void letUserLogin() {
		// Filled in place by getLoginRecord; its fields are read below.
		UserLoginRet ret = new UserLoginRet();
		/*
		 * 调用此函数获取登录态： - flag:0 （ 登录态有效 ） 接入方根据返回的 flag 来判断是登录成功或失败 - flag:101 （ 个人用户登录态失效
		 * ）需要调用重新登录 接口拉起手Q/微信进行游戏的登录授权， 微信登录成功或失败都在第三方的OnLoginNotify 回调中
		 */
		YSDKApi.getLoginRecord(ret);
		Log.d(LOG_TAG, "flag: " + ret.flag);
		Log.d(LOG_TAG, "platform: " + ret.platform);
		String str = "应用宝 platform: " + ret.platform + " open ID = " + ret.open_id;
		// Any non-zero ret is treated as a lost login and triggers a logout instead of reporting
		// to Unity.
		if (ret.ret != 0) {
			//用户不是登陆状态
			Log.d(LOG_TAG, "UserLogin error!!!");
			letUserLogout();
		} else {
			isAutoLogin = true;
			//用户登录态有效 就设置登录成功
			if (ret.platform == 1) {
				// 1 QQ登录（ eAccountLoginJoint_QQ ）
				Log.d("Unity", "应用宝OpenID" + ret.open_id);
				// The QQ branch and the WeChat branch build the same JSON and send it to
				// ChannelManager.SDKLoginBack; a guest record (platform 7) sends nothing, but the
				// summary line is still logged.
				String jsonStr = String.format("{'open_id':'%s', 'payToken':'%s', 'accessToken':'%s', 'Token_WX_Refresh':'%s', 'pf':'%s', 'pf_key':'%s'}",
						ret.open_id, ret.getPayToken(), ret.getAccessToken(),
						ret.getRefreshToken(), ret.pf, ret.pf_key);
				UnityPlayer.UnitySendMessage("ChannelManager", "SDKLoginBack", jsonStr);

			} else if (ret.platform == 2) {
				// 2 微信登录（ eAccountLoginJoint_WX ）
				Log.d("Unity", "应用宝OpenID" + ret.open_id);
				String jsonStr = String.format("{'open_id':'%s', 'payToken':'%s', 'accessToken':'%s', 'Token_WX_Refresh':'%s', 'pf':'%s', 'pf_key':'%s'}",
						ret.open_id, ret.getPayToken(), ret.getAccessToken(),
						ret.getRefreshToken(), ret.pf, ret.pf_key);
				UnityPlayer.UnitySendMessage("ChannelManager", "SDKLoginBack", jsonStr);

			} else if (ret.platform == 7) {
				// 7 游客登录，不做处理
			}

			UnityLog(str);

		}
	}

	public void letUserLogout() { // 设置成用户已经登出
		YSDKApi.logout();
	}


	/*
	 * 等待系统的弹出框
	 */
	public void startWaiting() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.d(LOG_TAG, "startWaiting");
				// Called from the UI thread, so runOnUiThread runs stopWaiting's runnable at once
				// and any earlier dialog is dismissed before the new one replaces the static
				// reference.
				stopWaiting();
				mAutoLoginWaitingDlg = new ProgressDialog(MainActivity.this);
				mAutoLoginWaitingDlg.setTitle("登录中...");
				mAutoLoginWaitingDlg.show();
				
			}
		});
	}

	/*
	 * 等待结束
	 */
	public void stopWaiting() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.d(LOG_TAG, "stopWaiting");
				// The null check covers the case where startWaiting has never run.
				if (mAutoLoginWaitingDlg != null && mAutoLoginWaitingDlg.isShowing()) {
					mAutoLoginWaitingDlg.dismiss();
				}
			}
		});
	}

	public void showToastTips(String tips) {
		// Unlike the dialog methods, this does not post to the UI thread, so callers must already
		// be on a looper thread.
		Toast.makeText(MainActivity.this, tips, Toast.LENGTH_LONG).show();
	}

	public ePlatform getPlatform() {
		UserLoginRet userLoginRet = new UserLoginRet();
		YSDKApi.getLoginRecord(userLoginRet);
		// Only a flag of 0 counts as a valid login record; any other flag yields ePlatform.None.
		if (userLoginRet.flag == 0) {
			return ePlatform.getEnum(userLoginRet.platform);
		}
		return ePlatform.None;
	}

	public void sendResult(String result) {
		UnityLog(result);
	}

	// activity结束的回调
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//友盟统计
		MobclickAgent.onProfileSignOff();
		YSDKApi.onDestroy(this);
		BatteryUtils.release();
		WifiUtils.release();
		if(mAMapImpl != null) {
			mAMapImpl.onDestroy();
		}

	}

	public void WXImageCall(String path,int wxType)
	{
		// 微信图片分享
		// 上传的 path 是由unity传过来的 64 数据串
		// 这里先解释成byte[] , 再转换成 Bitmap
		// 将数据传入以下封装好的类进行分享(类为 WXImageObject)
		byte[] bytePic = Base64.decode(path, Base64.DEFAULT);
		if (bytePic != null && bytePic.length > 0)
		{
			Bitmap bmp = BitmapFactory.decodeByteArray(bytePic, 0, bytePic.length);
			// Data that is not an image decodes to null, and the user sees a toast instead of a
			// share.
			if(bmp==null){
				Toast toast = Toast.makeText(MainActivity.this, "图片的路径错误", Toast.LENGTH_SHORT);
				toast.show();
			}
			else {

				WXImageObject imgobj = new WXImageObject(bmp);
				WXMediaMessage msg = new WXMediaMessage(imgobj);

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = WXTransaction;
				req.message = msg;
				req.scene = wxType;// 分享对象, 0 -- 分享到好友， 1 -- 分享到朋友圈

				// Values outside 0..2 fall back to 0; for example, wxType 5 is sent as scene 0,
				// while 2 is passed through.
				if (wxType > 2 || wxType < 0)
				{
					req.scene = 0;
				}
				api.sendReq(req);
			}
		}
	}

	public void WXWebageCall(String url,String title,String des,String imgpath,int wxType)
	{
		// 微信网页分享
		// 上传 url(网址链接)、 title(标题)、 des（网页描述）、
		// imgpath（预览图地址）
		Bitmap bmp = null;
		// The thumbnail is loaded from a file path; an empty path, or a file that fails to decode,
		// falls back to the app icon.
		if (!imgpath.equals("")){
			bmp = BitmapFactory.decodeFile(imgpath);
		}
		if (bmp == null){
			bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.app_icon)).getBitmap();
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = des;
		if(bmp!=null)
		{
			// The thumbnail is scaled to 108x108 before it is converted to bytes.
			msg.thumbData = Util.bmpToByteArray(Util.zoomImg(bmp,108, 108), true);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = WXTransaction;
		req.message = msg;
		req.scene = wxType;// 分享对象, 0 -- 分享到好友， 1 -- 分享到朋友圈
		if (wxType > 2 || wxType < 0)
		{
			req.scene = 0;
		}
		api.sendReq(req);
	}

	//提供系统版本不低于5.0的检测
	public static  boolean canOpenUniWeb() {
		// True on API level 21 (LOLLIPOP) and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return true;
		}
		return false;
	}

	/*
		* 处理新传入的 Intent
		*/
	protected void onNewIntent(Intent intent) {
		Log.i("onNewIntent", "onNewIntent.....");
		super.onNewIntent(intent);
		// GetUrlPara reads the newest intent, so a URI without roomID leaves queryString null.
		setIntent(intent);
		// Overwrites queryString even after cleanQueryString has set it to "", so a new link
		// always brings in its roomID.
		handlerIntent(intent);
		YSDKApi.handleIntent(intent);

	}

	private void GetUrlPara() {
		Log.i("GetUrlPara", "GetUrlPara.....");
		// Only the intent returned by getIntent is read here; a newer intent reaches queryString
		// through handlerIntent in onNewIntent.
		Intent intent = getIntent();
		if (intent != null) {
			Log.i(TAG, "getIntent != null ");
			// 获取Intent的Data
			Uri uri = intent.getData();
			// The current intent's roomID is read while queryString is null. Later values come from handlerIntent.
			if(uri != null && queryString == null){
				// 获取roomID参数
				queryString = uri.getQueryParameter("roomID");
				Log.i(TAG, "queryString = " + queryString);
			}
		}
	}

	// 开始url scheme调用
	public void StartUrl(String urlstring)
	{
		Log.e(TAG,"开始执行urlscheme调用"+ urlstring);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(urlstring));
		// Opens any app that handles the URI; if none matches, startActivity throws
		// ActivityNotFoundException.
		startActivity(intent);
	}

	/*
		 * 获得外部导入的数值
		 */
	public String getQueryString(){
		// Example: after a launch with roomID=5 this returns "5"; after cleanQueryString it
		// returns "" until a new intent with a roomID arrives.
		GetUrlPara();
		return queryString;
	}

	/*
		 * 清除外部导入的数值
		 */
	public String cleanQueryString(){
		// Set to "" rather than null because GetUrlPara only reads the intent while
		// queryString is null, so a cleared roomID is not read back in.
		queryString = "";
		return "";
	}

	// 处理接收的Intent
	private void handlerIntent(Intent intent) {
		if (intent != null) {
			try {
				// The scheme is only logged; the roomID is taken from the data URI whatever its
				// scheme.
				String scheme = intent.getScheme();
				Log.i("onNewIntent", "scheme:" + scheme);
				Uri uri = intent.getData();
				if (uri != null) {
					// A URI without roomID sets queryString to null, so the next getQueryString
					// looks at the current intent again.
					queryString = uri.getQueryParameter("roomID");
				}

			} catch (Exception e) {
				Log.e(TAG, "Exception:" + e.getMessage());
			}
		}
	}

	public  int getBatteryLevel(){
		// Valid only between BatteryUtils.init in onCreate and BatteryUtils.release in onDestroy.
		return  BatteryUtils.GetCurrentBattery();
	}

	public  int getBatteryCharging(){
		return  BatteryUtils.GetCurrentCharging();
	}
}
