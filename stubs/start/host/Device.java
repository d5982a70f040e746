/*
 * Android's part in a run of the app under Robolectric (used by the start, Start.java, and by the
 * tests): the activity stack as the system keeps it (each activity that the app starts is built and
 * driven through its lifecycle; a finished one ends and hands its result back), the main looper run
 * along the clock while the app's background work goes on, the windows on the screen with their
 * visible text and their picture, and a user's input: a tap on the view that shows a text, text
 * typed into a field, the back key, an options-menu item.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

public final class Device {

	/** A step has ended when the screen has not changed and no work was due for this long. */
	static final long QUIET_MS = 2000;
	/** A step ends at the latest after this long. */
	static final long TIMEOUT_MS = 60000;
	private static final long SLICE_MS = 50;

	/** An activity on the stack, and the one that started it for a result. */
	private static final class Entry {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final Entry caller;
		final int requestCode;

		Entry(ActivityController<? extends Activity> controller, Intent intent, Entry caller, int requestCode) {
			this.controller = controller;
			this.intent = intent;
			this.caller = caller;
			this.requestCode = requestCode;
		}

		Activity activity() {
			return controller.get();
		}
	}

	/** When the main looper's clock was at 0, on this machine's clock (ns). */
	private final long started;
	private final Application app;
	private final File screens;
	/** The activities, the front one first. */
	private final Deque<Entry> stack = new ArrayDeque<Entry>();
	private ShadowActivity system;
	/** The messages seen due on the main looper in this step, and those of them that recur. */
	private final Map<Object, Long> due = new HashMap<Object, Long>();
	private final Set<Object> recurring = new HashSet<Object>();
	private String printed = "";
	/** The toasts that the app has shown, and when. */
	private final Map<Toast, Long> toasts = new HashMap<Toast, Long>();
	/** Screens printed, and pictures written. */
	private int shown, shots;
	private boolean closing;
	/** The intents of activities that the app has started in other apps (a market, a browser). */
	public final List<Intent> outside = new ArrayList<Intent>();
	/** The web engine's part for the app's WebViews. */
	private final WebEngine web = new WebEngine();

	public Device(Application app, File screens) {
		this.started = System.nanoTime() - SystemClock.uptimeMillis() * 1000000;
		this.app = app;
		this.screens = screens;
		// the display draws a view's animation frame by frame, as Android's does, rather than
		// running it to its end at once (an animation that repeats would never end)
		ShadowView.setUseRealViewAnimations(true);
	}

	/**
	 * Starts the app's launcher activity (MAIN/LAUNCHER of the manifest), as the launcher does.
	 */
	public void launch() {
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
		settle();
	}

	public Activity front() {
		Entry top = stack.peek();
		return top == null ? null : top.activity();
	}

	/** The activities on the stack, the front one first. */
	public List<Activity> activities() {
		List<Activity> activities = new ArrayList<Activity>();
		for (Entry entry : stack)
			activities.add(entry.activity());
		return activities;
	}

	// -------------------------------------------------------------------------
	// The activity stack
	// -------------------------------------------------------------------------

	private void start(Intent intent, int requestCode) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null) {
				System.out.println("-- started outside the app: " + intent + " " + intent.getDataString());
				outside.add(intent);
				return;
			}
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		}
		if (!component.getPackageName().equals(app.getPackageName())) {
			System.out.println("-- started outside the app: " + intent);
			outside.add(intent);
			return;
		}
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
			while (!stack.isEmpty())
				end(stack.peek());
		}
		Entry caller = stack.peek();
		if (caller != null) {
			show();
			caller.controller.pause();
		}
		Class<? extends Activity> type;
		try {
			type = Class.forName(component.getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no activity " + component, e);
		}
		Entry entry = new Entry(Robolectric.buildActivity(type, intent).setup(), intent,
				requestCode >= 0 ? caller : null, requestCode);
		if (caller != null)
			caller.controller.stop();
		stack.push(entry);
		system = shadowOf(entry.activity());
	}

	/**
	 * Builds the activities that the app has started and ends the ones that have finished, or all
	 * when the app has killed its process. Returns whether anything moved.
	 */
	private boolean follow() {
		if (!stack.isEmpty() && ShadowProcess.wasKilled(Process.myPid())) {
			show();
			System.out.println("-- the app has ended its process, and its activities with it");
			stack.clear();
			return true;
		}
		boolean moved = false;
		ShadowActivity.IntentForResult next;
		while (system != null && (next = system.getNextStartedActivityForResult()) != null) {
			start(next.intent, next.requestCode);
			moved = true;
		}
		for (Entry entry : new ArrayList<Entry>(stack)) {
			if (entry.activity().isFinishing() && stack.contains(entry)) {
				end(entry);
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * Ends an activity: the front one is paused, its result goes to the activity that started it
	 * for one, the one below comes to the front, and then it stops and is destroyed.
	 */
	private void end(Entry entry) {
		boolean front = entry == stack.peek();
		if (front) {
			if (!closing)
				show();
			entry.controller.pause();
		}
		stack.remove(entry);
		if (entry.caller != null && stack.contains(entry.caller)) {
			ShadowActivity ended = shadowOf(entry.activity());
			shadowOf(entry.caller.activity()).receiveResult(entry.intent, ended.getResultCode(), ended.getResultIntent());
		}
		if (front && !stack.isEmpty())
			stack.peek().controller.restart().resume();
		if (front)
			entry.controller.stop();
		entry.controller.destroy();
	}

	/** Ends every activity, the front one first, as the system does when the app is closed. */
	public void close() {
		closing = true;
		while (!stack.isEmpty())
			end(stack.peek());
		pass(SLICE_MS);
	}

	// -------------------------------------------------------------------------
	// The main looper and the app's work
	// -------------------------------------------------------------------------

	/**
	 * Runs the main looper, following the activities, until the screen has been
	 * still and the app idle for QUIET_MS, or TIMEOUT_MS has passed; then shows the screen.
	 */
	public void settle() {
		int before = shown;
		due.clear();
		recurring.clear();
		long begin = System.currentTimeMillis();
		long quietSince = begin;
		String seen = null;
		while (true) {
			pass(SLICE_MS);
			boolean moved = follow();
			moved |= web.serve(windows());
			// a toast shows on the screen as the app shows it, for its length only
			if (shadowOf(app).getShownToasts().size() > toasts.size())
				show();
			// the display draws a frame, and with it the views' animations as they go on
			if (!windows().isEmpty())
				frame(windows());
			// a clock or a playback time that ticks on leaves the screen still
			String now = screen().replaceAll("[0-9]", "0");
			long time = System.currentTimeMillis();
			if (moved || busy() || !now.equals(seen)) {
				seen = now;
				quietSince = time;
			} else if (time - quietSince >= QUIET_MS) {
				break;
			}
			if (time - begin >= TIMEOUT_MS) {
				System.out.println("-- still busy after " + TIMEOUT_MS / 1000 + " s");
				break;
			}
		}
		show();
		if (shown == before)
			System.out.println("-- the screen has not changed");
	}

	/**
	 * Runs the main looper for ms as Android's does: one message at a time, each when it is due,
	 * with its clock going on with this machine's (a message that posts itself again runs again
	 * later, as a fling's or a scroller's does, rather than at the same instant for ever).
	 */
	void pass(long ms) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.nanoTime() + ms * 1000000;
		while (true) {
			long now = SystemClock.uptimeMillis();
			long behind = (System.nanoTime() - started) / 1000000 - now;
			if (behind > 0)
				ShadowSystemClock.advanceBy(Duration.ofMillis(behind));
			Message next = next();
			if (next != null && next.getWhen() <= SystemClock.uptimeMillis()) {
				main.runOneTask();
			} else if (System.nanoTime() < end) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			} else {
				return;
			}
		}
	}

	/** The main looper's next message to run: the first, or past a barrier the first asynchronous one. */
	private static Message next() {
		MessageQueue queue = Looper.getMainLooper().getQueue();
		synchronized (queue) {
			Message m = ReflectionHelpers.getField(queue, "mMessages");
			if (m != null && m.getTarget() == null) {
				do
					m = ReflectionHelpers.getField(m, "next");
				while (m != null && !m.isAsynchronous());
			}
			return m;
		}
	}

	/**
	 * Whether the app has work going: a background task of its AsyncTasks (HTTP, images, files), or
	 * a message due on the main looper within QUIET_MS that does not recur (as the display's frames,
	 * a cursor's blink or a clock do: seen due at one time, then at another).
	 */
	private boolean busy() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())
			return true;
		MessageQueue queue = Looper.getMainLooper().getQueue();
		long horizon = SystemClock.uptimeMillis() + QUIET_MS;
		boolean busy = false;
		synchronized (queue) {
			for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null && m.getWhen() <= horizon; m = ReflectionHelpers.getField(m, "next")) {
				if (m.getTarget() == null)
					continue;
				Object message = m.getCallback() != null ? m.getCallback() : m.getTarget() + "#" + m.what;
				Long was = due.put(message, m.getWhen());
				if (was != null && was != m.getWhen())
					recurring.add(message);
				busy |= !recurring.contains(message);
			}
		}
		return busy;
	}

	// -------------------------------------------------------------------------
	// The screen
	// -------------------------------------------------------------------------

	/** The windows on the screen: the front activity's and those above it (dialogs, pop-ups). */
	List<View> windows() {
		List<View> shown = new ArrayList<View>();
		Activity front = front();
		if (front == null)
			return shown;
		View decor = front.getWindow().getDecorView();
		boolean above = false;
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			above |= root == decor;
			if (above && root.getVisibility() == View.VISIBLE && root.getWidth() > 0)
				shown.add(root);
		}
		return shown;
	}

	/** The text that the screen shows, window by window, in the order of the views. */
	public List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (View root : windows()) {
			for (TextView view : showing(root, new ArrayList<TextView>()))
				texts.add(text(view));
			for (WebView view : WebEngine.webViews(root, new ArrayList<WebView>(), true))
				texts.addAll(web.lines(view));
		}
		for (Toast toast : toasts())
			texts.add(text(toast));
		return texts;
	}

	/** The notifications in the status bar, each as its title and text. */
	List<String> notifications() {
		List<String> shown = new ArrayList<String>();
		for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
			Bundle extras = posted.getNotification().extras;
			shown.add("[notification] " + extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
					+ extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		return shown;
	}

	/** What the screen shows: its activity, each window's texts in their places, the notifications. */
	private String screen() {
		StringBuilder screen = new StringBuilder(String.valueOf(front())).append(notifications());
		Rect place = new Rect();
		for (View root : windows()) {
			screen.append("\n--");
			for (TextView view : showing(root, new ArrayList<TextView>())) {
				view.getGlobalVisibleRect(place);
				screen.append('\n').append(text(view)).append(place);
			}
			for (WebView view : WebEngine.webViews(root, new ArrayList<WebView>(), true))
				screen.append('\n').append(web.lines(view));
		}
		for (Toast toast : toasts())
			screen.append("\n--toast\n").append(text(toast));
		return screen.toString();
	}

	/** Adds the views below a view that are shown and show a text. */
	private static List<TextView> showing(View view, List<TextView> views) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect()))
			return views;
		if (view instanceof TextView && !text((TextView) view).isEmpty())
			views.add((TextView) view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				showing(group.getChildAt(i), views);
		}
		return views;
	}

	/** The text that a view shows (capitals, a password's dots): an empty field shows its hint. */
	private static String text(TextView view) {
		CharSequence text = view.getText();
		if (text.length() == 0)
			text = view.getHint();
		else if (view.getTransformationMethod() != null)
			text = view.getTransformationMethod().getTransformation(text, view);
		return text == null ? "" : text.toString().trim().replace('\n', ' ');
	}

	/** Prints the front activity's name and text, and writes its picture, when it has changed. */
	void show() {
		Activity front = front();
		List<View> windows = windows();
		List<String> texts = texts();
		String screen = screen();
		if (screen.equals(printed))
			return;
		printed = screen;
		shown++;
		if (front == null || windows.isEmpty()) {
			System.out.println("== no activity on the screen");
			return;
		}
		File picture = new File(screens, String.format("%02d-%s.png", ++shots, front.getClass().getSimpleName()));
		draw(windows, picture);
		System.out.println("== " + front.getClass().getName() + "   " + picture.getPath());
		for (String text : texts)
			System.out.println("   " + text);
		for (String notification : notifications())
			System.out.println("   " + notification);
	}

	/**
	 * The toasts on the screen: each for its length (Android's 3.5 s long, 2 s short) from when the
	 * app showed it.
	 */
	private List<Toast> toasts() {
		List<Toast> shown = new ArrayList<Toast>();
		for (Toast toast : shadowOf(app).getShownToasts()) {
			long since = SystemClock.uptimeMillis() - toasts.computeIfAbsent(toast, t -> SystemClock.uptimeMillis());
			if (since < (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000))
				shown.add(toast);
		}
		return shown;
	}

	private static String text(Toast toast) {
		return String.valueOf((Object) ReflectionHelpers.getField(shadowOf(toast), "text"));
	}

	/**
	 * Writes the picture of the windows' frame, with the toasts over it as the system draws them: a
	 * dark box with the text, at the toast's gravity (by default low in the middle); and the status
	 * bar's notifications as banners at the top.
	 */
	private void draw(List<View> windows, File picture) {
		Bitmap bitmap = frame(windows);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float density = app.getResources().getDisplayMetrics().density, pad = 12 * density;
		paint.setTextSize(14 * density);
		for (Toast toast : toasts()) {
			Rect box = new Rect();
			boolean placed = toast.getGravity() != 0;
			Gravity.apply(placed ? toast.getGravity() : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					(int) (paint.measureText(text(toast)) + 2 * pad), (int) (paint.getTextSize() + 2 * pad),
					new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), toast.getXOffset(),
					placed ? toast.getYOffset() : (int) (64 * density), box);
			paint.setColor(Color.argb(230, 60, 60, 60));
			canvas.drawRoundRect(new RectF(box), pad, pad, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(text(toast), box.left + pad, box.bottom - pad - paint.descent(), paint);
		}
		// the status bar's notifications, drawn as a banner at the top
		paint.setTextSize(12 * app.getResources().getDisplayMetrics().density);
		float y = 0;
		for (String notification : notifications()) {
			paint.setColor(Color.DKGRAY);
			canvas.drawRect(0, y, bitmap.getWidth(), y + paint.getTextSize() * 2.5f, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(notification, paint.getTextSize(), y + paint.getTextSize() * 1.6f, paint);
			y += paint.getTextSize() * 2.5f;
		}
		picture.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new IllegalStateException("can't write " + picture, e);
		}
	}

	/**
	 * Draws a frame of the windows, each at its place, a dialog over its dimmed background, at the
	 * display's time (the drawing time that views animate by; the display also draws a frame when
	 * the screen changes, so that animations start then, as on a device); a WebView shows its page's
	 * lines, as the web engine draws them.
	 */
	private Bitmap frame(List<View> windows) {
		View base = windows.get(0);
		Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Rect screen = new Rect(0, 0, base.getWidth(), base.getHeight());
		for (View window : windows) {
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
			if (window != base && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
				canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
			// the window's frame as the window manager places it: by its gravity, within the screen
			Rect frame = new Rect();
			Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), screen, params.x, params.y, frame);
			Gravity.applyDisplay(params.gravity, screen, frame);
			canvas.save();
			canvas.clipRect(frame);
			canvas.translate(frame.left, frame.top);
			Object attached = ReflectionHelpers.getField(window, "mAttachInfo");
			if (attached != null)
				ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
			window.draw(canvas);
			for (WebView view : WebEngine.webViews(window, new ArrayList<WebView>(), true)) {
				Rect page = new Rect();
				view.getDrawingRect(page);
				((ViewGroup) window).offsetDescendantRectToMyCoords(view, page);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setColor(Color.WHITE);
				canvas.drawRect(page, paint);
				paint.setColor(Color.BLACK);
				paint.setTextSize(14 * view.getResources().getDisplayMetrics().density);
				float y = page.top;
				for (String line : web.lines(view))
					canvas.drawText(line, page.left + paint.getTextSize() / 2, y += paint.getTextSize() * 1.5f, paint);
			}
			canvas.restore();
		}
		return bitmap;
	}

	// -------------------------------------------------------------------------
	// The user
	// -------------------------------------------------------------------------

	/**
	 * Taps the middle of the shown part of the view that shows the text (as shown, or as the app
	 * set it), in the top window that has one.
	 */
	public void tap(String text) {
		View view = shown(text);
		if (view == null)
			throw new IllegalStateException("no view shows \"" + text + "\" on the screen");
		tapMiddle(view);
	}

	/** Touches the middle of the shown part of the view and lifts the finger SLICE_MS later. */
	private static void tapMiddle(View view) {
		Rect shown = new Rect();
		view.getGlobalVisibleRect(shown);
		// the finger lifts SLICE_MS after it touched, and nothing in between holds it down longer
		long down = SystemClock.uptimeMillis();
		touch(view.getRootView(), MotionEvent.ACTION_DOWN, shown, down, down);
		touch(view.getRootView(), MotionEvent.ACTION_UP, shown, down, down + SLICE_MS);
	}

	/**
	 * The view that shows the text (as shown, or as the app set it), else a picture whose
	 * description (what it reads out) is the text, in the top window that has one.
	 */
	private View shown(String text) {
		List<View> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			for (TextView shown : showing(windows.get(i), new ArrayList<TextView>())) {
				if (text(shown).equals(text) || shown.getText().toString().trim().equals(text))
					return shown;
			}
			View described = described(windows.get(i), text);
			if (described != null)
				return described;
		}
		return null;
	}

	/** A shown view below a view, whose description (what it reads out) is the text. */
	private static View described(View view, String text) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect()))
			return null;
		if (text.equals(String.valueOf(view.getContentDescription())))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = described(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Taps the middle of the front activity's content, as a user taps a playing video. */
	public void touch() {
		tapMiddle(front().findViewById(android.R.id.content));
	}

	/**
	 * Drags as a finger does until a view shows the text: the list, page or tab bar that holds the
	 * nearest view of the text outside the screen, towards it; else the top window's content half a screen
	 * at a time, up (down, when its end comes first). It lets go without a fling.
	 */
	public void scroll(String text) {
		int direction = 1;
		for (int i = 0; i < 40 && shown(text) == null; i++) {
			List<View> windows = windows();
			View root = windows.get(windows.size() - 1);
			View area = root;
			float dx = 0, dy = -direction * root.getHeight() / 2f;
			TextView away = away(root, text);
			if (away != null) {
				area = (View) away.getParent();
				while (area != root && !(area.canScrollHorizontally(1) || area.canScrollHorizontally(-1)
						|| area.canScrollVertically(1) || area.canScrollVertically(-1)))
					area = (View) area.getParent();
				Rect from = new Rect(), to = new Rect();
				area.getGlobalVisibleRect(from);
				int[] at = new int[2];
				away.getLocationInWindow(at);
				to.set(at[0], at[1], at[0] + away.getWidth(), at[1] + away.getHeight());
				dx = Math.signum(from.centerX() - to.centerX()) * from.width() / 2f;
				dy = Math.signum(from.centerY() - to.centerY()) * from.height() / 2f;
			}
			String before = screen();
			drag(area, dx, dy);
			if (away == null && screen().equals(before)) {
				if (direction < 0)
					break;
				direction = -1;
			}
		}
		if (shown(text) == null)
			throw new IllegalStateException("no view shows \"" + text + "\" on the screen, nor after scrolling");
	}

	/** Of the views of the text that are on the window but outside the screen, the nearest to it. */
	private static TextView away(View root, String text) {
		TextView nearest = null;
		long least = Long.MAX_VALUE;
		for (TextView view : views(root, text, new ArrayList<TextView>())) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			long dx = Math.max(0, Math.max(-at[0] - view.getWidth(), at[0] - root.getWidth()));
			long dy = Math.max(0, Math.max(-at[1] - view.getHeight(), at[1] - root.getHeight()));
			if (dx * dx + dy * dy < least) {
				least = dx * dx + dy * dy;
				nearest = view;
			}
		}
		return nearest;
	}

	/** Adds the views below a view that show the text. */
	private static List<TextView> views(View view, String text, List<TextView> views) {
		if (view.getVisibility() != View.VISIBLE)
			return views;
		if (view instanceof TextView && text((TextView) view).equals(text))
			views.add((TextView) view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			views(((ViewGroup) view).getChildAt(i), text, views);
		return views;
	}

	/**
	 * Drags across the middle of the area by dx, dy, holds still before letting go, and lets the
	 * display draw the frames after.
	 */
	private void drag(View area, float dx, float dy) {
		Rect shown = new Rect();
		area.getGlobalVisibleRect(shown);
		long down = SystemClock.uptimeMillis();
		for (int step = 0; step <= 12; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step < 12 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			if (step == 0)
				touchMode(area.getRootView());
			float part = Math.min(step, 10) / 10f - 0.5f;
			MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
					shown.exactCenterX() + dx * part, shown.exactCenterY() + dy * part, 0);
			area.getRootView().dispatchTouchEvent(event);
			event.recycle();
			pass(step < 10 ? 16 : 200);
		}
		// the display draws the frames in which the content comes to rest (springs back)
		for (int frame = 0; frame < 30; frame++) {
			pass(16);
			frame(windows());
		}
	}

	private static void touch(View root, int action, Rect at, long down, long time) {
		if (action == MotionEvent.ACTION_DOWN)
			touchMode(root);
		MotionEvent event = MotionEvent.obtain(down, time, action, at.exactCenterX(), at.exactCenterY(), 0);
		root.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A touch puts the window into touch mode, as Android's input does before it hands the touch on
	 * (a list then lays out its changed data, a focused view gives up its focus).
	 */
	private static void touchMode(View root) {
		ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "ensureTouchModeLocally",
				ReflectionHelpers.ClassParameter.from(boolean.class, true));
	}

	/**
	 * Types the text into the field that has the focus in the top window, else into its first
	 * field, as a keyboard commits it.
	 */
	public void type(String text) {
		List<View> windows = windows();
		View root = windows.get(windows.size() - 1);
		View focus = root.findFocus();
		EditText field = focus instanceof EditText ? (EditText) focus : first(root);
		if (field == null)
			throw new IllegalStateException("no field to type into on the screen");
		field.requestFocus();
		field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
	}

	private static EditText first(View view) {
		if (view instanceof EditText && view.isShown())
			return (EditText) view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText field = first(group.getChildAt(i));
				if (field != null)
					return field;
			}
		}
		return null;
	}

	/**
	 * Sends the form of the page that the top window's WebView shows, with these values in its
	 * fields, as a user who fills it in and presses its button.
	 */
	public void submit(Map<String, String> values) {
		List<View> windows = windows();
		List<WebView> views = WebEngine.webViews(windows.get(windows.size() - 1), new ArrayList<WebView>(), true);
		if (views.isEmpty())
			throw new IllegalStateException("no web page on the screen");
		web.submit(views.get(0), values);
	}

	/**
	 * Delivers a push message with these fields as the push service does: GCM's RECEIVE broadcast
	 * to the app's package, for its receiver; the services that this starts are then created and
	 * started, as the system does.
	 */
	public void push(Map<String, String> fields) {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.setPackage(app.getPackageName());
		for (Map.Entry<String, String> field : fields.entrySet())
			message.putExtra(field.getKey(), field.getValue());
		int before = shadowOf(app).getAllStartedServices().size();
		app.sendBroadcast(message);
		pass(SLICE_MS);
		List<Intent> started = shadowOf(app).getAllStartedServices();
		for (Intent service : new ArrayList<Intent>(started.subList(before, started.size()))) {
			try {
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
						.create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("no service " + service.getComponent(), e);
			}
		}
	}

	/** Presses and releases the back key on the top window. */
	public void back() {
		List<View> windows = windows();
		View root = windows.get(windows.size() - 1);
		long now = SystemClock.uptimeMillis();
		root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		root.dispatchKeyEvent(new KeyEvent(now, now + SLICE_MS, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
	}

	/**
	 * Chooses the item with the title from the front activity's options menu, which the activity
	 * creates and prepares as its window does when the menu opens.
	 */
	public void menu(String title) {
		final Activity activity = front();
		MenuBuilder menu = new MenuBuilder(activity);
		menu.setCallback(new MenuBuilder.Callback() {
			@Override
			public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
				return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
			}

			@Override
			public void onMenuModeChange(MenuBuilder menu) {
			}
		});
		if (!activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
				|| !activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu))
			throw new IllegalStateException(activity.getClass().getSimpleName() + " shows no options menu");
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.isVisible() && item.isEnabled() && String.valueOf(item.getTitle()).equals(title)) {
				menu.performItemAction(item, 0);
				return;
			}
			titles.add(String.valueOf(item.getTitle()));
		}
		throw new IllegalStateException("no menu item \"" + title + "\" in " + titles);
	}
}
