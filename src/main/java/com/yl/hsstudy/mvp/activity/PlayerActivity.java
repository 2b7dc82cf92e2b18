/*
 * Plays one video, described by the VideoOption intent extra "bean", through an NELivePlayer on
 * the base class's surface, with a seek bar, definition menu, sharing, orientation toggle and
 * swipe gestures for brightness and volume. initData reads the option and starts a once-a-second
 * timer and event subscriptions; initPlayer prepares the player asynchronously, and onPrepared or
 * onSeekComplete then calls playStart. The timer runs on a pool thread and passes progress and the
 * controls countdown to mHandler on the UI thread. mIsStop gates polling and sizing, and
 * mTimeCurrent is the position a reload seeks back to. Errors go through playError, which retries
 * a bounded number of times.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.yl.main.utils.YLPopWindow;
import com.socks.library.KLog;
import com.tencent.tauth.Tencent;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.bean.VideoOption;
import com.yl.hsstudy.event.EventPhoneCall;
import com.yl.hsstudy.event.EventShare;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.T;
import com.yl.hsstudy.utils.TencentUtils;
import com.yl.hsstudy.widget.ShareDialog;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * P is handed to BasePlayerActivity; initMVP is empty, so this activity sets up no presenter of
 * its own.
 */
public class PlayerActivity<P extends APresenter> extends BasePlayerActivity<P> implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private static final String TAG = "PlayerActivity";
	/**
	 * Message codes for mHandler: WHAT_HIDE_CONTROL hides the controls, and WHAT_VIDEO_PROGRESS
	 * carries a formatted time in obj and the seek bar progress in arg1.
	 */
	private static final int WHAT_HIDE_CONTROL = 1;
	private static final int WHAT_VIDEO_PROGRESS = 2;
	/**
	 * Counted in ticks of mTimeRunnable, which runs once a second, so the controls hide about five
	 * seconds after controlViewShow unless a touch is in progress.
	 */
	private static final int CONTROL_VIEW_DEFAULT_SHOW_TIME = 5;
	/**
	 * Compared with mLoadErrorCount after it is incremented, so two reloads are attempted and the
	 * third failure in a row shows the error view.
	 */
	private static final int TIME_RETRY_MAX = 2;

	protected LinearLayout mLlControlBottom, mLlOperation;
	protected RelativeLayout mRlControlTop;
	protected TextView mTvOperation, mTvDefinition;
	protected SeekBar mSeekBar;
	protected TextView mTvTimeCurrent, mTvTimeTotal;
	protected ImageView mIvPlayPause, mIvOperation, mIvOrientation;
	protected ImageView mIvShare;

	protected String mCurrentVideoPath;
	/**
	 * Last polled playback position in milliseconds, written by the timer thread. onPrepared seeks
	 * to it after a reload, and zero means start from the beginning.
	 */
	protected volatile long mTimeCurrent = 0;
	private volatile long mTimeTotal;
	protected int mScreenWidth, mScreenHeight;
	protected int mVideoWidth, mVideoHeight;
	/**
	 * True while paused, loading, seeking, finished or after the surface is gone; the timer polls
	 * position and setVideoSize resizes only while it is false.
	 */
	protected boolean mIsStop = true;
	protected VideoOption mVideoOption;

	/**
	 * Set during a touch gesture or seek-bar drag; while true the controls hide countdown does not
	 * advance.
	 */
	private boolean mIsTouch = false;
	private boolean mControlViewShow = true;
	/**
	 * Positive values count down once per second, and -1 follows a hide; the initial 0 means the
	 * controls stay until the user toggles them.
	 */
	private int mControlViewShowTime = 0;// 控制条显示时间
	private AudioManager mAudioManager;
	private int mMaxVolume = 15;
	/**
	 * This and mBrightness use -1 as "no baseline yet"; onDown resets both so each swipe starts
	 * from the current system volume and window brightness.
	 */
	private int mCurrentVolume = -1;// 当前声音
	private float mBrightness = -1F;// 当前亮度
	private GestureDetector mGestureDetector;
	protected boolean mOpenGesture = true;
	/**
	 * Runs only mTimeRunnable, scheduled in initOperation; shutdownNow in onDestroy stops it.
	 */
	private ScheduledThreadPoolExecutor mThreadPool = new ScheduledThreadPoolExecutor(2);
	private ShareDialog mShareDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_player;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void initMVP() {

	}

	@Override
	protected void onDestroy() {

		// Disposing the RxBus subscriptions first keeps share and call events from reaching the
		// activity while it is torn down.
		if (mShareListener != null && !mShareListener.isDisposed()) {
			mShareListener.dispose();
		}
		if (mPhoneCallListener != null && !mPhoneCallListener.isDisposed()) {
			mPhoneCallListener.dispose();
		}

		// Player callbacks check mOnDestroy and return early from here on, and removing the
		// pending retry keeps mPlayErrorRunnable from calling switchVideo after destruction.
		mOnDestroy = true;
		mHandler.removeCallbacks(mPlayErrorRunnable);
		mThreadPool.shutdownNow();
		super.onDestroy();
	}

	@Override
	protected void initView() {
		// Registering the activity as the holder's callback lets surfaceDestroyed release the
		// player when the surface goes away.
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);

		mSeekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		// A missing intent or "bean" extra leaves nothing to play, so the activity closes after a
		// toast.
		if (intent == null) {
			toast("视频地址无效");
			finish();
			return;
		}
		mVideoOption = (VideoOption) intent.getSerializableExtra("bean");
		if (mVideoOption == null) {
			toast("视频地址无效");
			finish();
			return;
		}

		// Playback begins with the HD URL; the definition menu can switch to the SD or MD URL
		// later.
		mCurrentVideoPath = mVideoOption.getVideoUrlHD();
		mTvName.setText(mVideoOption.getVideoName());
		initOperation();

		// Results 1 and 2 both show the success toast and 3 the cancel toast; any other result is
		// ignored. The empty error consumer keeps a stream error from surfacing as an unhandled
		// RxJava error.
		mShareListener = RxBus.getInstance()
				.register(EventShare.class)
				.subscribe(eventShare -> {
					switch (eventShare.getResult()) {
						case 1:
							toast(R.string.t_share_succeed);
							break;
						case 2:
							toast(R.string.t_share_succeed);
							break;
						case 3:
							toast(R.string.t_share_cancel);
							break;
					}
				}, throwable -> {
				});
	}

	/**
	 * Both subscriptions are disposed in onDestroy.
	 */
	Disposable mShareListener;
	Disposable mPhoneCallListener;

	/**
	 * The dialog is built on first use and reused; the video name serves as both title and
	 * description, with the thumbnail as the image.
	 */
	public void onIvShareClicked() {
		if (mVideoOption == null) {
			return;
		}
		if (mShareDialog == null) {
			mShareDialog = new ShareDialog(this);
		}
		String id = mVideoOption.getId();
		String title = mVideoOption.getVideoName();
		String description = mVideoOption.getVideoName();
		String imageUrl = mVideoOption.getThumbnail();
		mShareDialog.setShareContent(id, title, description, imageUrl);
		mShareDialog.show();
	}

	/**
	 * Forces a reload of the unchanged current URL, keeping mTimeCurrent so playback resumes where
	 * it stopped.
	 */
	public void onLlLoadErrorClicked() {
		switchVideo(mCurrentVideoPath, true, false);
	}

	/**
	 * Measured once when the definition popup is first built, then reused to position it on later
	 * opens.
	 */
	int popupHeight = 0, popupWidth = 0;
	private YLPopWindow mDefinitionPopWindow;

	public void onTvDefinitionClicked() {

		if (mVideoOption == null) {
			return;
		}
		if (mDefinitionPopWindow == null) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu_definition, null);
			mDefinitionPopWindow = new YLPopWindow.PopupWindowBuilder(this)
					.setView(contentView)
					.create();
			contentView.findViewById(R.id.menu_sd).setOnClickListener(this);
			contentView.findViewById(R.id.menu_md).setOnClickListener(this);
			contentView.findViewById(R.id.menu_hd).setOnClickListener(this);

			// Passing 0 for both specs means unspecified, so the content reports its natural size
			// before it is ever shown.
			contentView.measure(0, 0);
			popupWidth = contentView.getMeasuredWidth();
			popupHeight = contentView.getMeasuredHeight();
		}
		// The popup sits above the definition label: its top is the label's top minus the popup
		// height, and its left is the label's left minus half the popup width plus 25 dp. For a
		// label at x = 900, a 200 px popup and 25 dp converting to 75 px, left = 900 - 100 + 75 =
		// 875.
		int[] location = new int[2];
		mTvDefinition.getLocationOnScreen(location);
		mDefinitionPopWindow.showAtLocation(mTvDefinition, Gravity.NO_GRAVITY,
				location[0] - popupWidth / 2 + DisplayUtils.dip2px(this, 25.0F), location[1] - popupHeight);
	}

	public void onIvPlayPauseClicked() {
		if (mNELivePlayer == null) {
			return;
		}
		// Chooses by the player's own playing state, so a paused or finished video starts and a
		// playing one pauses.
		if (mNELivePlayer.isPlaying()) {
			playStop();
		} else {
			playStart();
		}
	}

	public void onIvOrientationClicked() {
		// Only a definite landscape or portrait orientation is switched; the system bars hide for
		// landscape and return for portrait, and the icon shows what the next click will do.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			showStatusAndNav();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			mIvOrientation.setImageResource(R.mipmap.full_screen);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			hideStatusAndNav();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			mIvOrientation.setImageResource(R.mipmap.full_screen_exit);
		}
	}


	protected void initOperation() {
		// Polling begins one second after this call and repeats every second for the life of the
		// activity, whether or not playback has started.
		mGestureDetector = new GestureDetector(this, new MyGestureListener());
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Replaces the default 15 with the device maximum for the music stream, which
		// onVolumeSlide scales against.
		mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mThreadPool.scheduleAtFixedRate(mTimeRunnable, 1, 1, TimeUnit.SECONDS);

		mPhoneCallListener = RxBus.getInstance().register(EventPhoneCall.class)
				.subscribe(eventPhoneCall -> {
					// Any call state other than idle pauses playback; returning to idle does not
					// resume it.
					if (!eventPhoneCall.isIDLE()) {
						playStop();
					}
				}, throwable -> {
				});
	}

	@Override
	public void initPlayer(SurfaceHolder holder) {
		// A fresh player is bound to the given holder, with software decoding and every callback
		// routed to this activity.
		mNELivePlayer = NELivePlayer.create();
		mNELivePlayer.reset();
		mNELivePlayer.setHardwareDecoder(false);
		mNELivePlayer.setBufferStrategy(3);

		mNELivePlayer.setDisplay(holder);
		mNELivePlayer.setOnVideoSizeChangedListener(this);
		mNELivePlayer.setOnPreparedListener(this);
		mNELivePlayer.setOnSeekCompleteListener(this);
		mNELivePlayer.setOnBufferingUpdateListener(this);
		mNELivePlayer.setOnCompletionListener(this);
		mNELivePlayer.setOnErrorListener(this);
		mNELivePlayer.setOnInfoListener(this);

		// If the URL cannot be set the activity closes; otherwise prepareAsync returns at once and
		// playback is started from onPrepared.
		try {
			mNELivePlayer.setDataSource(mCurrentVideoPath);
			mNELivePlayer.setPlaybackTimeout(10);
		} catch (IOException e) {
			T.showShort(this, "播放失败");
			finish();
			return;
		}

		mNELivePlayer.prepareAsync();
	}

	private void getVideoTime() {
		// Duration in milliseconds, the denominator for every seek bar conversion; read after
		// prepare or a seek completes.
		mTimeTotal = mNELivePlayer.getDuration();
		mTvTimeTotal.setText(millis2time(mTimeTotal));
	}

	protected void getScreenSize() {
		mScreenWidth = DisplayUtils.getScreenWidth(this);
		mScreenHeight = DisplayUtils.getScreenHeight(this);
	}


	@Override
	public void playStart() {
		if (mNELivePlayer == null) {
			return;
		}
		mHandler.removeCallbacks(mPlayErrorRunnable);//下一步操作，取消循环
		mNELivePlayer.start();
		mIvPlayPause.setImageResource(R.drawable.nemediacontroller_play);
		mRlLoadProgress.setVisibility(View.GONE);
		mLlLoadError.setVisibility(View.GONE);
		mIsStop = false;
		// A successful start resets the failure count, so TIME_RETRY_MAX limits consecutive
		// failures rather than the total.
		mLoadErrorCount = 0;
		// setVideoSize returns at once while mIsStop is true, so it has to run after the flag is
		// cleared above.
		setVideoSize();
	}

	@Override
	public void playStop() {
		if (mNELivePlayer == null) {
			return;
		}
		mNELivePlayer.pause();
		mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
		// Marking stopped halts progress polling, leaving the seek bar at its last position.
		mIsStop = true;
	}

	private volatile int mLoadErrorCount = 0;//加载失败的次数，重试时+1，计满2次不再尝试

	private void playError() {
		// Removing before posting collapses several errors within two seconds into a single
		// delayed attempt.
		mHandler.removeCallbacks(mPlayErrorRunnable);
		mHandler.postDelayed(mPlayErrorRunnable, 2000);
	}

	private Runnable mPlayErrorRunnable = new Runnable() {

		@Override
		public void run() {
			mIsStop = true;
			mLoadErrorCount++;
			// With TIME_RETRY_MAX at 2, the first and second failures reload the current URL at
			// the saved position, and the third shows the error view and hides the loading view.
			if (mLoadErrorCount > TIME_RETRY_MAX) {
				if (mLlLoadError != null) {
					mLlLoadError.setVisibility(View.VISIBLE);
				}
				if (mRlLoadProgress != null) {
					mRlLoadProgress.setVisibility(View.GONE);
				}
			} else {//继续尝试
				switchVideo(mCurrentVideoPath, true, false);
			}
		}
	};

	protected void setVideoSize() {
		if (mDestroy || mIsStop) {
			return;
		}
		if (mSurfaceView == null) {
			return;
		}
		getScreenSize();
		// Sizes from onVideoSizeChanged are used when present; otherwise the player is asked, and
		// if it still reports zero the layout is left unchanged.
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			mVideoWidth = mNELivePlayer.getVideoWidth();
			mVideoHeight = mNELivePlayer.getVideoHeight();
		}
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			return;
		}

		ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
		int screenWidth = mScreenWidth;
		int screenHeight = mScreenHeight;
		float screenWH = screenWidth * 1.0F / screenHeight;
		float videoWH = mVideoWidth * 1.0F / mVideoHeight;
		// Fits the video inside the screen at its aspect ratio: a video relatively wider than the
		// screen fills the width, otherwise the height. Portrait 1080x1920 with 1280x720: 0.5625
		// <= 1.78, so width 1080 and height 1080*720/1280 = 607. Landscape 1920x1080 with 640x480:
		// 1.78 > 1.33, so height 1080 and width 1080*640/480 = 1440.
		if (screenWH <= videoWH) {
			params.width = screenWidth;
			params.height = screenWidth * mVideoHeight / mVideoWidth;
		} else {
			params.height = screenHeight;
			params.width = screenHeight * mVideoWidth / mVideoHeight;
		}
		mSurfaceView.setLayoutParams(params);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Screen dimensions change with rotation, so the surface is refitted; before the player
		// exists there is nothing to size.
		if (mNELivePlayer != null) {
			setVideoSize();
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// mIsTouch is cleared on every up event before the detector sees it, so the end of a
		// gesture lets the controls countdown run again.
		if (MotionEvent.ACTION_UP == event.getAction()) {
			mIsTouch = false;
		}
		// When the detector does not consume the up event, the brightness or volume overlay is
		// hidden below.
		if (mGestureDetector.onTouchEvent(event))
			return true;
		// 处理手势结束
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				// 隐藏
				mLlOperation.setVisibility(View.GONE);
				break;
		}
		return super.onTouchEvent(event);
	}

	/* ------------------------------- SurfaceHolder.Callback ------------------------------- */

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Keeps the latest holder for the player to draw on.
		mSurfaceHolder = holder;
		KLog.d(TAG, "surfaceCreated: ");
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		KLog.d(TAG, "surfaceDestroyed: ");
		// The player is released together with the surface, and mIsStop is set so the timer stops
		// polling it.
		mIsStop = true;
		if (mNELivePlayer != null) {
			mNELivePlayer.release();
		}
	}

	/* ------------------------------- SeekBar.OnSeekBarChangeListener ------------------------------- */

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (isLive()) {
			return;
		}
		// Progress runs 0..10000 over the duration: with mTimeTotal 200000 ms, progress 5000 shows
		// 100000 ms, "01:40". Live streams skip this and all seek handling.
		mTvTimeCurrent.setText(millis2time((long) (mTimeTotal * 1.0F * progress / 10000F)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if (isLive()) {
			return;
		}
		// While dragging, mIsStop keeps the timer from overwriting the thumb and mIsTouch pauses
		// the controls countdown; the loading view stays up until playStart hides it after the
		// seek.
		mIsStop = true;
		mIsTouch = true;
		mRlLoadProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		mIsTouch = false;
		if (isLive()) {
			return;
		}
		if (mNELivePlayer != null) {
			// Converts progress back to milliseconds; onSeekComplete then calls playStart, which
			// clears mIsStop and resumes polling.
			mNELivePlayer.seekTo((long) (mTimeTotal * 1.0F * seekBar.getProgress() / 10000F));
		}
	}

	/**
	 * Without an option the video is treated as on demand, so seeking stays enabled.
	 */
	private boolean isLive() {
		if (mVideoOption == null) {
			return false;
		}
		return mVideoOption.isLive();
	}

	/* ------------------------------- NELivePlayer.OnPreparedListener ------------------------------- */

	@Override
	public void onPrepared(NELivePlayer player) {
		if (mOnDestroy) {
			return;
		}
		KLog.d(TAG, "onPrepared");
		// A nonzero mTimeCurrent marks a reload after a definition switch or error, so the player
		// seeks there and onSeekComplete starts playback; otherwise it starts at once.
		if (mTimeCurrent == 0) {
			KLog.d(TAG, "不需要快进");
			playStart();
			getVideoTime();
		} else {
			KLog.d(TAG, "需要快进" + mTimeCurrent);
			mNELivePlayer.seekTo(mTimeCurrent);
		}
	}

	@Override
	public void onSeekComplete(NELivePlayer player) {
		KLog.d(TAG, "onSeekComplete");
		// Reached after the resume seek from onPrepared and after seek bar seeks alike, so both
		// start playback and refresh the duration.
		playStart();
		getVideoTime();
	}

	@Override
	public void onBufferingUpdate(NELivePlayer player, int percent) {
		if (mOnDestroy) {
			return;
		}
		mTvLoadProgress.setText(percent + "%");
	}

	@Override
	public boolean onError(NELivePlayer player, int what, int extra) {
		// Errors after destruction are ignored; otherwise a delayed retry is scheduled through
		// playError.
		if (mOnDestroy) {
			return true;
		}
		KLog.d(TAG, "播放失败");
		playError();
		return true;
	}

	@Override
	public void onCompletion(NELivePlayer player) {
		if (mOnDestroy) {
			return;
		}
		// Clearing the position makes the next prepare start from the beginning instead of seeking
		// to the end.
		mTimeCurrent = 0;
		KLog.d(TAG, "播放结束");
		mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
		mIsStop = true;
	}

	@Override
	public void onVideoSizeChanged(NELivePlayer player, int width, int height, int sar_num, int sar_den) {
		// Stored sizes let setVideoSize skip asking the player; it still does nothing while
		// mIsStop is true.
		this.mVideoWidth = width;
		this.mVideoHeight = height;
		setVideoSize();
	}

	@Override
	public boolean onInfo(NELivePlayer player, int what, int extra) {
		if (mOnDestroy) {
			return true;
		}
		if (what == 701) {// 缓冲开始
			mLlLoadError.setVisibility(View.GONE);
			mRlLoadProgress.setVisibility(View.VISIBLE);
		} else if (what == 702) {// 缓冲结束
			// Clearing mIsStop when buffering ends lets the timer resume polling.
			mIsStop = false;
			mRlLoadProgress.setVisibility(View.GONE);
			mLlLoadError.setVisibility(View.GONE);
		}
		return true;
	}

	/* ------------------------------- View.OnClickListener ------------------------------- */

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.menu_sd:
				// The label shows the chosen definition; switchVideo ignores a URL that is empty
				// or equal to the one playing, and keeps mTimeCurrent so playback resumes at the
				// same point.
				mTvDefinition.setText("流畅");
				switchVideo(mVideoOption.getVideoUrlSD(), false, false);

				break;
			case R.id.menu_md:
				mTvDefinition.setText("标清");
				switchVideo(mVideoOption.getVideoUrlMD(), false, false);
				break;
			case R.id.menu_hd:
				mTvDefinition.setText("高清");
				switchVideo(mVideoOption.getVideoUrlHD(), false, false);
				break;
		}
		// These click handlers are registered only on the popup's items, so the popup exists
		// whenever this runs.
		mDefinitionPopWindow.dismiss();
	}

	/**
	 * 切换播放地址
	 */
	protected void switchVideo(String videoPath, boolean forceReload, boolean resetPosition) {
		// With no player there is nothing to switch, and an empty path is ignored.
		if (mNELivePlayer == null) {
			return;
		}
		if (TextUtils.isEmpty(videoPath)) {
			return;
		}
		if (videoPath.equals(mCurrentVideoPath) && !forceReload) {//地址相同，且不强制重新加载
			return;
		}

		// mIsStop stays true until playStart, so the timer neither polls nor resizes during the
		// switch.
		mIsStop = true;

		if ((mVideoOption != null && mVideoOption.isLive()) || resetPosition) {//直播或者resetPosition为true时，时间归零
			// A zero position makes onPrepared start without a seek; in every other case the kept
			// mTimeCurrent makes it seek back there.
			mTimeCurrent = 0;
		}

		try {
			mNELivePlayer.switchContentUrl(videoPath);
			mNELivePlayer.setPlaybackTimeout(10);
			// mCurrentVideoPath changes only once the switch call returns without throwing; a
			// RuntimeException takes the same delayed retry as a player error, which reloads the
			// old path.
			mCurrentVideoPath = videoPath;

			mRlLoadProgress.setVisibility(View.VISIBLE);
			mLlLoadError.setVisibility(View.GONE);
		} catch (RuntimeException e) {
			e.printStackTrace();
			playError();
		}
	}

	/**
	 * 控制条开关
	 */
	private void controlViewToggle() {
		if (mControlViewShow) {
			controlViewHide();
		} else {
			controlViewShow();
		}
	}

	/**
	 * 控制条显示
	 */
	private void controlViewShow() {
		// Skipped when gestures are off or the controls already show, so repeated calls do not
		// restart the countdown.
		if (mOpenGesture && !mControlViewShow) {
			mControlViewShow = true;
			if (mRlControlTop != null) {
				mRlControlTop.setVisibility(View.VISIBLE);
			}
			if (mLlControlBottom != null) {
				mLlControlBottom.setVisibility(View.VISIBLE);
			}
			mControlViewShowTime = CONTROL_VIEW_DEFAULT_SHOW_TIME;// 5秒后隐藏
		}
	}

	/**
	 * 控制条隐藏
	 */
	private void controlViewHide() {
		mControlViewShow = false;
		if (mRlControlTop != null) {
			mRlControlTop.setVisibility(View.GONE);
		}
		if (mLlControlBottom != null) {
			mLlControlBottom.setVisibility(View.GONE);
		}
		// -1 stops the countdown, and the definition popup closes along with the controls it
		// belongs to.
		mControlViewShowTime = -1;
		if (mDefinitionPopWindow != null) {
			mDefinitionPopWindow.dismiss();
		}
	}

	/**
	 * 音量调节
	 */
	private void onVolumeSlide(float percent) {
		if (mCurrentVolume == -1) {
			mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mCurrentVolume < 0)
				mCurrentVolume = 0;
		}
		mLlOperation.setVisibility(View.VISIBLE);
		mIvOperation.setVisibility(View.VISIBLE);
		// percent is the fraction of the maximum to add to the volume at gesture start. With
		// mMaxVolume 15, start 5 and percent 0.2: index = 3 + 5 = 8, clamped to 0..15, shown as
		// 53% with icon level (8 + 4) / 5 = 2.
		int index = (int) (percent * mMaxVolume) + mCurrentVolume;
		if (index > mMaxVolume)
			index = mMaxVolume;
		else if (index < 0)
			index = 0;
		mTvOperation.setText(((int) (index / (double) mMaxVolume * 100)) + "%");
		mIvOperation.setImageResource(R.drawable.list_volume0);
		mIvOperation.setImageLevel((int) ((index + 4) * 1.0F / 5.0F));
		// Flag 0 sets the volume without the system volume UI appearing.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
	}

	/**
	 * 亮度调节
	 */
	private void onBrightnessSlide(float percent) {
		if (mBrightness < 0) {
			// A zero or negative window brightness, meaning the window follows the system setting,
			// starts the gesture from 0.5.
			mBrightness = getWindow().getAttributes().screenBrightness;
			if (mBrightness <= 0.00f)
				mBrightness = 0.50f;
			if (mBrightness < 0.01f)
				mBrightness = 0.01f;
		}
		// Only the applied value is clamped to 0.01..1; mBrightness keeps the value from the start of the gesture.
		mLlOperation.setVisibility(View.VISIBLE);
		mIvOperation.setVisibility(View.VISIBLE);

		WindowManager.LayoutParams lpa = getWindow().getAttributes();
		lpa.screenBrightness = mBrightness + percent;
		if (lpa.screenBrightness > 1.0f) {
			lpa.screenBrightness = 1.0f;
		} else if (lpa.screenBrightness < 0.01f) {
			lpa.screenBrightness = 0.01f;
		}
		getWindow().setAttributes(lpa);

		// Start 0.5 with percent 0.25 gives 0.75, shown as 75% with icon level (75 + 7) / 12 = 6.
		int index = (int) (lpa.screenBrightness * 100);
		mTvOperation.setText(index + "%");
		mIvOperation.setImageResource(R.drawable.list_light);
		mIvOperation.setImageLevel((index + 7) / 12);
	}

	/**
	 * 显示系统状态栏和虚拟按钮栏
	 */
	protected void showStatusAndNav() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Dropping fullscreen and layout-no-limits puts content back below the status bar; the
		// stable layout flag keeps views from shifting as the bars return.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}

	/**
	 * 隐藏系统状态栏和虚拟按钮栏
	 */
	protected void hideStatusAndNav() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Adds fullscreen and layout-no-limits, then hides status and navigation bars in sticky
		// immersive mode, so an edge swipe shows them only briefly.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		//得到当前界面的装饰视图
		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * 手势监听
	 */
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Leaves the tap unconsumed; the controls toggle in onSingleTapConfirmed, which fires
			// only once a double tap is ruled out.
			mIsTouch = false;
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			controlViewToggle();
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true here is what makes the detector deliver later scroll and tap
			// callbacks; the -1 values force the next slide to read a fresh baseline.
			mIsTouch = true;
			mCurrentVolume = -1;
			mBrightness = -1F;
			return true;
		}

		/**
		 * 滑动
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			mIsTouch = true;
			if (mOpenGesture) {
				float mOldX = e1.getX(), mOldY = e1.getY();
				int y = (int) e2.getRawY();
				getScreenSize();
				// The left three eighths of the screen adjust brightness, the right three eighths
				// volume, and the middle does nothing. The delta is start Y minus current Y over
				// twice the screen height, so an upward swipe of half the screen gives 0.25.
				if (mOldX < mScreenWidth * 3.0 / 8) {// 亮度
					onBrightnessSlide((mOldY - y) / 2 / (float) mScreenHeight);
				} else if (mOldX > mScreenWidth * 5.0 / 8) {// 音量
					onVolumeSlide((mOldY - y) / 2 / (float) mScreenHeight);
				}
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		/**
		 * 快速滑动
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return true;
		}
	}

	private Runnable mTimeRunnable = new Runnable() {
		@Override
		public void run() {
			// Runs on a pool thread, so every UI change goes through mHandler; a position of -1 is
			// skipped.
			if (!mIsStop && mNELivePlayer != null) {
				long time = mNELivePlayer.getCurrentPosition();
				if (time != -1) {
					mTimeCurrent = time;
					Message message = Message.obtain();
					message.what = WHAT_VIDEO_PROGRESS;
					message.obj = millis2time(mTimeCurrent);
					// Same 0..10000 scale as the seek bar: 30000 ms of 120000 ms gives 2500.
					message.arg1 = (int) (mTimeCurrent * 10000F / mTimeTotal);
					mHandler.sendMessage(message);
				}
			}
			// 控制条显示计时
			mHandler.post(() -> {
				// Runs on the UI thread through post, where gestures also change mIsTouch and the
				// count; hides the controls when the count reaches zero.
				if (!mIsTouch && mControlViewShowTime > 0) {
					mControlViewShowTime--;
					if (mControlViewShowTime <= 0) {
						mHandler.sendEmptyMessage(WHAT_HIDE_CONTROL);
					}
				}
			});
		}
	};

	/**
	 * Created with the activity, it delivers on the creating thread's looper and also runs the
	 * delayed retry runnable.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case WHAT_VIDEO_PROGRESS:
					mTvTimeCurrent.setText((String) msg.obj);
					mSeekBar.setProgress(msg.arg1);
					break;
				case WHAT_HIDE_CONTROL:
					controlViewHide();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 毫秒转"分:秒"
	 */
	private String millis2time(long millis) {
		// Non-positive input shows "00:00"; below sixty seconds the minutes are a literal "00", so
		// 5000 ms gives "00:05".
		if (millis <= 0) {
			return "00:00";
		}
		// millis / 1000.0 keeps the fraction, so ceil rounds up: 61500 ms gives 62 s,
		// "01:02". Minutes are not folded into hours, so 3725000 ms gives "62:05".
		long second = (long) Math.ceil(millis / 1000.0);
		StringBuffer sb = new StringBuffer("");
		if (second < 60) {
			sb.append("00:");
			appendStr(sb, second);
		} else {
			appendStr(sb, second / 60);
			sb.append(":");
			appendStr(sb, second % 60);
		}
		return sb.toString();
	}

	private void appendStr(StringBuffer sb, long s) {
		// Pads to two digits only; larger values are appended whole, so 6000000 ms gives "100:00".
		if (s < 10) {
			sb.append("0").append(s);
		} else {
			sb.append(s);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is first passed to the Tencent SDK; for the listed request and result codes
		// the data is then handled with the shared QQ share listener.
		Tencent.onActivityResultData(requestCode, resultCode, data, null);
		// QQ 分享回调
		if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104
				|| resultCode == 11103)) {
			Tencent.handleResultData(data, TencentUtils.getInstance().getShareQQListener());
		}
	}

}
