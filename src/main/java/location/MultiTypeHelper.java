/*
 * Bundles many small adapters into one class. Each instance holds a single target object, and each
 * interface method casts that target to the type it needs, so an instance supports only the
 * methods that match what it was built with. The groups are ASN.1 tag and length encoding into a
 * ByteArrayOutputStream, big-endian reads from a ByteBuffer, image-crop intents and results,
 * bitmap cropping and future completion, list child bounds, Sentry outbox and breadcrumb hooks,
 * and layout-node set checks. The kind field selects the branch taken in onFailure, onSuccess and
 * toString.
 */
package location;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.f0_2;

import appcompat.HostActivity;
import appcompat.ToolbarActionBar;

import asn1.Encodable;
import asn1.NestedOutput;
import asn1.PlainOutput;
import asn1.Primitive;

import kotlin.Unit;

import bundles.BundleFactory;


import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule.CustomEventNamesResolver;
import com.facebook.react.uimanager.UIManagerModule;

import compat.IntentExtras;

import compose.ConfigStore;
import compose.LayoutNode;
import compose.NodeSet;

import concurrent.Blocking;
import kotlin.coroutines.Continuation;

import contracts.ResultContract;

import core.Dependency;
import app.core.TextHolder;

import cropper.CropImageOptions;
import cropper.CropResult;
import cropper.CropShapeType;

import diagnostics.Checks;

import dispatch.CallbackHandler;
import dispatch.SuccessRunnable;

import errors.ModuleException;

import errors.CodedError;

import exitinfo.ExitInfo;

import expo.modules.imagemanipulator.CropRect;
import expo.modules.imagepicker.CropShape;
import expo.modules.imagepicker.ExpoCropImageActivity;
import expo.modules.imagepicker.ImagePickerOptions;
import expo.modules.imagepicker.MediaType;
import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import factories.InstanceFactory;

import errors.UnsupportedModeException;

import files.FileUris;

import functions.ValueConsumer;

import imageheader.ByteReader;
import imageheader.EndOfDataException;

import imageloader.BitmapFuture;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.IScopes;
import io.sentry.OutboxSender;
import io.sentry.SentryLevel;
import io.sentry.SendFireAndForget;
import io.sentry.SendFireAndForgetFactory;
import io.sentry.SentryOptions;
import io.sentry.BeforeBreadcrumbCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import lambdas.CropInputTask;

import listeners.CompletionListener;

import loaders.BitmapListener;

import math.FloatFunction;

import menu.MenuBuilder;
import menu.MenuCallback;

import modules.AppContextOwner;

import picker.CropCancelled;
import picker.CropFailed;
import picker.CropInput;
import picker.CropSucceeded;

import provided.ProvidedInstance;

import provider.ProviderConfig;

import recyclerview.BoundsCallback;
import recyclerview.LayoutManager;
import recyclerview.RecyclerLayoutParams;

import kotlin.jvm.internal.Intrinsics;

import shared.Holder;

import app.db.support.FailureChecker;
import support.Requirements;

import tasks.FailureRunnable;

import transforms.BitmapTransformer;

/**
 * A method whose cast does not fit the target throws ClassCastException. The target field can be
 * reassigned, but only the constructors shown set it.
 */
public class MultiTypeHelper implements ValueConsumer, ResultContract, BitmapListener, CustomEventNamesResolver, CompletionListener, BoundsCallback,
  BitmapTransformer, InstanceFactory, SendFireAndForgetFactory, BeforeBreadcrumbCallback, MenuCallback, FloatFunction, ByteReader {
 public final int kind;
 public Object target;

 /**
  * The parts are joined without escaping: ("a", "b") gives "a|T|b|*".
  */
 public static String composeKey(String first, String second) {
  return first + "|T|" + second + "|*";
 }

 /**
  * Returns the octets a definite length needs: one below 128, otherwise a count octet plus one per
  * significant byte. So 200 gives 2, and 300 gives 3 because it needs two bytes. A negative input
  * passes the signed check and gives 1.
  */
 public static int lengthOfLength(int contentLength) {
  if (contentLength < 128) {
   return 1;
  }
  int length = 2;
  while (true) {
   contentLength >>>= 8;
   if (contentLength == 0) {
    return length;
   }
   length++;
  }
 }

 /**
  * Adds one identifier byte only when withId is set, then length octets and content: (300, true)
  * gives 1 + 3 + 300 = 304.
  */
 public static int lengthOfEncoding(int contentLength, boolean withId) {
  return (withId ? 1 : 0) + lengthOfLength(contentLength) + contentLength;
 }

 /**
  * Returns the identifier octets a tag needs: one below 31, otherwise a leading octet plus one per
  * 7-bit group. 200 has two groups and gives 3, which matches what writeTag emits.
  */
 public static int lengthOfTag(int tag) {
  if (tag < 31) {
   return 1;
  }
  int length = 2;
  while (true) {
   tag >>>= 7;
   if (tag == 0) {
    return length;
   }
   length++;
  }
 }

 /**
  * Checks.fail is invoked for an unattached node before the NodeSet removal is attempted; the
  * result is whatever the NodeSet returns.
  */
 public boolean remove(LayoutNode node) {
  if (!node.isAttached()) {
   Checks.fail("DepthSortedSet.remove called on an unattached node");
  }
  return ((NodeSet) this.target).remove(node);
 }

 /**
  * Every encoding helper below ends in this method or the array overload, and both write to the
  * ByteArrayOutputStream target.
  */
 public void write(int b) throws IOException {
  ((ByteArrayOutputStream) this.target).write(b);
 }

 public void write(byte[] bytes, int offset, int length) throws IOException {
  ((ByteArrayOutputStream) this.target).write(bytes, offset, length);
 }

 // Short form below 128, otherwise a 0x80|count header followed by the big-endian length bytes.
 public void writeLength(int length) throws IOException {
  if (length < 128) {
   write(length);
   return;
  }
  // Fills the five-byte buffer from the end, one byte per pass. For 300 it stores 0x2C at index 4,
  // 0x01 at index 3, then 0x82 at index 2, and writes the three bytes that start at index 2.
  int end = 5;
  byte[] bytes = new byte[5];
  while (true) {
   int start = end - 1;
   bytes[start] = (byte) length;
   length >>>= 8;
   if (length == 0) {
    bytes[start - 1] = (byte) ((5 - start) | 128);
    write(bytes, start - 1, 6 - start);
    return;
   }
   end--;
  }
 }

 /**
  * Encodes each element with its identifier, in array order and with nothing between elements.
  */
 public void writeElements(Encodable[] elements) throws IOException {
  for (Encodable element : elements) {
   element.toPrimitive().encode(this, true);
  }
 }

 /**
  * Writes identifier, length and contents in that order. (0x04, true, three bytes) writes 0x04
  * 0x03 and then the bytes, five in all, just as lengthOfEncoding(3, true) predicts.
  */
 public void writeEncoding(int identifier, boolean withId, byte[] bytes) throws IOException {
  writeIdentifier(identifier, withId);
  writeLength(bytes.length);
  write(bytes, 0, bytes.length);
 }

 @Override
 public short readUInt8() throws EndOfDataException {
  // Masks the byte to 0..255 and reports an empty buffer with EndOfDataException before get()
  // would underflow.
  ByteBuffer byteBuffer = (ByteBuffer) this.target;
  if (byteBuffer.remaining() < 1) {
   throw new EndOfDataException();
  }
  return (short) (byteBuffer.get() & 0xff);
 }

 // Indefinite length: 0x80 marker, the elements, then two zero end-of-contents bytes.
 public void writeIndefiniteEncoding(boolean withId, int identifier, Encodable[] elements) throws IOException {
  writeIdentifier(identifier, withId);
  write(128);
  writeElements(elements);
  write(0);
  write(0);
 }

 /**
  * flags carries the class and constructed bits, tag the tag number. writeTag(0x80, 200) writes
  * 0x9F 0x81 0x48; every base-128 byte but the last has bit 7 set.
  */
 public void writeTag(int flags, int tag) throws IOException {
  if (tag < 31) {
   write(flags | tag);
   return;
  }
  byte[] bytes = new byte[6];
  int start = 5;
  // The last byte holds the low seven bits without bit 7. The loop prepends the higher groups with
  // bit 7 set, moving start left; for 200 that puts 0x48 at index 5 and 0x81 at index 4.
  bytes[5] = (byte) (tag & 127);
  while (tag > 127) {
   tag >>>= 7;
   start--;
   bytes[start] = (byte) ((tag & 127) | 128);
  }
  // ORing 31 sets all five low bits, the long-form marker, whatever flags holds in those bits.
  bytes[start - 1] = (byte) (flags | 31);
  write(bytes, start - 1, (6 - start) + 1);
 }

 /**
  * Writes a single byte and only when withId is set; multi-byte tags go through writeTag.
  */
 public void writeIdentifier(int identifier, boolean withId) throws IOException {
  if (withId) {
   write(identifier);
  }
 }

 /**
  * Builds the launch intent for ExpoCropImageActivity and passes the source URI and the crop
  * options together in one bundle extra.
  */
 @Override
 public Intent createIntent(HostActivity activity, Serializable input) {
  CropInput cropInput = (CropInput) input;
  Intrinsics.checkNotNullParameter(cropInput, "input");
  Intent intent = new Intent(activity, ExpoCropImageActivity.class);
  Uri cachedFileUri = FileUris.toUri(cropInput.outputFile, activity);
  Uri sourceUri = Uri.parse(cropInput.sourceUri);
  Pair imageProviderParams = new Pair<>("CROP_IMAGE_EXTRA_SOURCE", sourceUri);
  CropImageOptions cropOptions = new CropImageOptions(null, null, 0.0f, 0.0f, 0.0f, null, null, false, false, false, false, false, false, 0, 0.0f, false, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0.0f, 0, null, -1, -1, 63);
  cropOptions.outputCompressFormat = cropInput.outputFormat;
  ImagePickerOptions pickerOptions = cropInput.options;
  // Scales quality to a percent and truncates it, so 0.5 becomes 50.
  cropOptions.outputCompressQuality = (int) (pickerOptions.getQuality() * 100);
  cropOptions.customOutputUri = cachedFileUri;
  Pair aspect = pickerOptions.getAspect();
  // When an aspect ratio is given, it is locked and the crop padding is set to zero; without one,
  // both stay as constructed.
  if (aspect != null) {
   int aspectX = ((Number) aspect.getFirst()).intValue();
   int aspectY = ((Number) aspect.getSecond()).intValue();
   cropOptions.aspectRatioX = aspectX;
   cropOptions.aspectRatioY = aspectY;
   cropOptions.fixAspectRatio = true;
   cropOptions.cropPaddingRatio = 0.0f;
  }
  CropShape shape = pickerOptions.getShape();
  CropShapeType shapeType;
  // Only RECTANGLE and OVAL map to a crop shape; any other value throws UnsupportedModeException.
  switch (shape) {
   case RECTANGLE:
    shapeType = CropShapeType.RECTANGLE;
    break;
   case OVAL:
    shapeType = CropShapeType.OVAL;
    break;
   default:
    throw new UnsupportedModeException();
  }
  cropOptions.cropShape = shapeType;
  intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleFactory.bundleOf(imageProviderParams, new Pair<>("CROP_IMAGE_EXTRA_OPTIONS", cropOptions)));
  return intent;
 }

 public void writePrimitive(Primitive primitive) throws IOException {
  primitive.encode(this, true);
 }

 public void writePrimitives(Primitive[] primitives) throws IOException {
  for (Primitive primitive : primitives) {
   primitive.encode(this, true);
  }
 }

 /**
  * Copies at most length bytes into the start of bytes and returns the count. It returns -1 when
  * nothing could be copied, which includes a length of 0. With 10 bytes left and a length of 4,
  * four are copied and six remain.
  */
 @Override
 public int read(int length, byte[] bytes) {
  ByteBuffer byteBuffer = (ByteBuffer) this.target;
  int count = Math.min(length, byteBuffer.remaining());
  if (count == 0) {
   return -1;
  }
  byteBuffer.get(bytes, 0, count);
  return count;
 }

 /**
  * Routes the failure by kind: 1 completes a BitmapFuture, 7 resumes a coroutine with a failure,
  * and any other kind posts a FailureRunnable to the handler target so the failure is handled on
  * that handler's thread.
  */
 @Override
 public void onFailure(Exception exc) {
  switch (this.kind) {
   case 1:
    BitmapFuture bitmapFuture = (BitmapFuture) this.target;
    ExecutionException executionException = new ExecutionException(exc);
    CountDownLatch countDownLatch = bitmapFuture.latch;
    // A latch count of zero means a result is already set, so a second completion throws. The
    // error is stored before countDown so that the waiters it releases see it.
    if (countDownLatch.getCount() != 0) {
     bitmapFuture.error = executionException;
     countDownLatch.countDown();
     break;
    } else {
     throw new RuntimeException("Result has already been set!");
    }
   case 7:
    Continuation continuation = (Continuation) this.target;
    // A CodedException passes through unchanged. A CodedError is rebuilt as a CodedException with
    // the same code, message and cause. Anything else is wrapped in UnexpectedException.
    if (exc instanceof CodedException) {
     continuation.resumeWith(FailureChecker.createFailure((CodedException) exc));
     break;
    } else {
     if (exc instanceof CodedError) {
      continuation.resumeWith(FailureChecker.createFailure(new CodedException(((CodedError) exc).getCode(), ((CodedError) exc).getMessage(), ((CodedError) exc).getCause())));
      return;
     }
     continuation.resumeWith(FailureChecker.createFailure(new UnexpectedException(exc)));
     break;
    }
   default:
    Handler handler = (CallbackHandler) this.target;
    handler.post(new FailureRunnable(handler, 1, exc));
    break;
  }
 }

 /**
  * Reads big-endian: the left readUInt8 runs first and becomes the high byte, so 0x01 0x02 gives
  * 258. With only one byte left, that byte is consumed before EndOfDataException is thrown.
  */
 @Override
 public int readUInt16() throws EndOfDataException {
  return readUInt8() << 8 | readUInt8();
 }

 /**
  * Builds a new ProvidedInstance on each call from the holder's config (first) and dependency
  * (second).
  */
 @Override
 public Object create() {
  Holder holder = (Holder) this.target;
  return new ProvidedInstance((ProviderConfig) holder.first, (Dependency) holder.second);
 }

 /**
  * Returns the top edge including the decoration inset and the top margin: top 100, inset 4 and
  * margin 6 give 90.
  */
 @Override
 public int getChildStart(View view) {
  ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
  return view.getTop() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
 }

 @Override
 public void accept(Object value) {
  ((Function1) this.target).invoke(value);
 }

 /**
  * Never handles the selection.
  */
 @Override
 public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
  return false;
 }

 /**
  * Maps the crop activity's outcome. Cancellation or no result gives CropCancelled. Any other
  * non-OK code, or a missing URI, gives CropFailed. OK with a URI gives CropSucceeded with one
  * IMAGE entry.
  */
 @Override
 public Object parseResult(Serializable input, int resultCode, Intent intent) {
  CropInput cropInput = (CropInput) input;
  // Android 13 (TIRAMISU) and later read the result through IntentExtras; older versions use the
  // untyped getParcelableExtra.
  CropResult cropResult = (
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
      intent != null ? (CropResult) IntentExtras.getCropResult(intent) : null :
      intent != null ? (CropResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null);
  if (resultCode != Activity.RESULT_CANCELED && cropResult != null) {
   if (resultCode == Activity.RESULT_OK) {
    Uri uri = cropResult.resultUri;
    if (uri != null) {
     Context context = ((AppContextOwner) this.target).getAppContext().b.f();
     // A null context ends the call with IllegalArgumentException instead of a result value.
     if (context == null) {
      throw new IllegalArgumentException("React Application Context is null");
     }
     ContentResolver contentResolver = context.getContentResolver();
     Blocking.run(new CropInputTask(cropInput, contentResolver, null, 17));
     MediaType type = MediaType.IMAGE;
     List list = CollectionsKt.listOf(new Pair<>(type, uri));
     return new CropSucceeded(list);
    }
   }
   return CropFailed.INSTANCE;
  }
  return CropCancelled.INSTANCE;
 }

 public void add(LayoutNode node) {
  if (!node.isAttached()) {
   Checks.fail("DepthSortedSet.add called on an unattached node");
  }
  ((NodeSet) this.target).add(node);
 }

 /**
  * Returns 0 for every input.
  */
 @Override
 public float evaluate(float f, float f2) {
  return 0.0f;
 }

 @Override
 public int getParentStart() {
  return ((LayoutManager) this.target).getPaddingTop();
 }

 /**
  * Advances past at most the remaining bytes and returns how many were skipped. At the end of the
  * buffer it returns 0, not -1 as read does.
  */
 @Override
 public long skip(long total) {
  ByteBuffer byteBuffer = (ByteBuffer) this.target;
  // Taking the minimum before the int cast keeps a large total within int range. The position call
  // then goes through the Buffer type, whose position(int) exists on every Java version.
  int count = (int) Math.min(byteBuffer.remaining(), total);
  ((Buffer) byteBuffer).position(byteBuffer.position() + count);
  return count;
 }

 /**
  * Returns a SendFireAndForget for the outbox path read from the sender target. If the path is
  * missing or fails hasValidPath, it logs an error and returns null; the same message is logged in
  * both cases.
  */
 @Override
 public SendFireAndForget create(IScopes scopes, SentryOptions options) {
  Requirements.requireNonNull(scopes, "Scopes are required");
  Requirements.requireNonNull(options, "SentryOptions is required");
  io.sentry.android.core.o_2 sender = (io.sentry.android.core.o_2) this.target;
  String outboxPath = sender.x.getOutboxPath();
  if (outboxPath != null && SendFireAndForgetFactory.hasValidPath(outboxPath, options.getLogger())) {
   OutboxSender outboxSender = new OutboxSender(scopes, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
   return new SendFireAndForget(options.getLogger(), outboxPath, outboxSender, new File(outboxPath));
  }
  options.getLogger().log(SentryLevel.ERROR, "No outbox dir path is defined in options.", new Object[0]);
  return null;
 }

 /**
  * Checks origin and size each on their own against the bitmap's width and height, and throws
  * ModuleException 29 if any of them exceeds it. The float coordinates are truncated to int before
  * cropping.
  */
 @Override
 public Bitmap transform(Bitmap bitmap) throws ModuleException {
  Intrinsics.checkNotNullParameter(bitmap, "bitmap");
  CropRect cropRect = (CropRect) this.target;
  if (!(cropRect.getOriginX() <= ((float) bitmap.getWidth())) || !(cropRect.getOriginY() <= ((float) bitmap.getHeight())) || !(cropRect.getWidth() <= ((float) bitmap.getWidth())) || !(cropRect.getHeight() <= ((float) bitmap.getHeight()))) {
   throw new ModuleException(29);
  }
  Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, (int) cropRect.getOriginX(), (int) cropRect.getOriginY(), (int) cropRect.getWidth(), (int) cropRect.getHeight());
  Intrinsics.checkNotNullExpressionValue(croppedBitmap, "createBitmap(...)");
  return croppedBitmap;
 }

 @Override
 public float scale(float f) {
  return ((TextHolder) this.target).scale(f);
 }

 /**
  * Returns the bottom of the usable area, height minus bottom padding, so 500 and 20 give 480.
  */
 @Override
 public int getParentEnd() {
  LayoutManager layoutManager = (LayoutManager) this.target;
  return layoutManager.height - layoutManager.getPaddingBottom();
 }

 /**
  * Stores the bitmap before countDown so waiters see it. Once the latch has reached zero, a second
  * load throws.
  */
 @Override
 public void onBitmapLoaded(Bitmap bitmap) {
  BitmapFuture bitmapFuture = (BitmapFuture) this.target;
  CountDownLatch countDownLatch = bitmapFuture.latch;
  if (countDownLatch.getCount() == 0) {
   throw new RuntimeException("Result has already been set!");
  }
  bitmapFuture.bitmap = bitmap;
  countDownLatch.countDown();
 }

 /**
  * Kind 7 resumes the coroutine with Unit; any other kind posts a SuccessRunnable to the handler
  * target.
  */
 @Override
 public void onSuccess() {
  switch (this.kind) {
   case 7:
    ((Continuation) this.target).resumeWith(Unit.INSTANCE);
    break;
   default:
    CallbackHandler handler = (CallbackHandler) this.target;
    handler.post(new SuccessRunnable(handler, 1));
    break;
  }
 }

 @Override
 public View getChildAt(int index) {
  return ((LayoutManager) this.target).getChildAt(index);
 }

 @Override
 public String resolveCustomEventName(String eventName) {
  return ((UIManagerModule) this.target).resolveCustomDirectEventName(eventName);
 }

 /**
  * Returns the bottom edge plus the decoration inset and the bottom margin: bottom 200, inset 4
  * and margin 6 give 210.
  */
 @Override
 public int getChildEnd(View view) {
  ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
  return view.getBottom() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
 }

 /**
  * Runs the wrapped callback first when there is one, and a null result from it drops the
  * breadcrumb. A breadcrumb whose type or category is "http" is kept, but the
  * "sentry:replayNetworkDetails" entry is removed from its hint.
  */
 @Override
 public Breadcrumb execute(Breadcrumb breadcrumb, Hint hint) {
  Intrinsics.checkNotNullParameter(breadcrumb, "breadcrumb");
  BeforeBreadcrumbCallback callback = (BeforeBreadcrumbCallback) this.target;
  Breadcrumb breadcrumb2 = callback != null ? callback.execute(breadcrumb, hint) : breadcrumb;
  if (breadcrumb2 != null) {
   if (!Intrinsics.areEqual(breadcrumb2.type, "http") && !Intrinsics.areEqual(breadcrumb2.category, "http")) {
    return breadcrumb2;
   }
   hint.remove("sentry:replayNetworkDetails");
   return breadcrumb2;
  }
  return breadcrumb2;
 }

 /**
  * Both output factories wrap the same ByteArrayOutputStream target, so bytes from nested and
  * plain output land in one stream.
  */
 public NestedOutput nestedOutput() {
  return new NestedOutput(14, (ByteArrayOutputStream) this.target);
 }

 /**
  * Kind 21 prints the NodeSet. Kind 26 treats the target as an int array and prints only its
  * length. Other kinds use Object's default form.
  */
 @Override
 public String toString() {
  switch (this.kind) {
   case 21:
    return ((NodeSet) this.target).toString();
   case 26:
    return String.format("FeatureTable[lookupListIndiciesCount=%d]", Integer.valueOf(((int[]) this.target).length));
   default:
    return super.toString();
  }
 }

 public PlainOutput plainOutput() {
  return new PlainOutput(14, (ByteArrayOutputStream) this.target);
 }

 // Exit reasons recorded for this app's current process name.
 public List getExitInfos() {
  Context context = (ReactApplicationContext) this.target;
  ActivityManager systemService = context.getSystemService(ActivityManager.class);
  // Without an ActivityManager the result is an empty list, not an exception.
  if (systemService == null) {
   return CollectionsKt.emptyList();
  }
  String processName = Application.getProcessName();
  List list = f0_2.j(systemService, context.getPackageName());
  Intrinsics.checkNotNullExpressionValue(list, "getHistoricalProcessExitReasons(...)");
  ArrayList matching = new ArrayList<>();
  // Drops entries from the package's other processes, then maps the kept ones to ExitInfo with
  // reason, status, description, timestamp and pid, in the order returned.
  for (Object item : list) {
   if (Intrinsics.areEqual(((ApplicationExitInfo) item).getProcessName(), processName)) {
    matching.add(item);
   }
  }
  ArrayList exitInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
  for (ApplicationExitInfo info : (ArrayList<ApplicationExitInfo>) matching) {
   exitInfos.add(new ExitInfo(info.getReason(), info.getStatus(), info.getDescription(), info.getTimestamp(), info.getPid()));
  }
  return exitInfos;
 }

 @Override
 public void onMenuModeChange(MenuBuilder menu) {
  ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
  Window.Callback callback = actionBar.windowCallback;
  // Panel 108 is closed while the overflow menu shows; otherwise it opens only if onPreparePanel
  // for the options panel agrees.
  if (actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
   callback.onPanelClosed(108, menu);
  } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
   callback.onMenuOpened(108, menu);
  }
 }

 /**
  * Stores kind and target as given, with no check that they match.
  */
 public MultiTypeHelper(int kind, Object target) {
  this.kind = kind;
  this.target = target;
 }

 /**
  * Fixes kind 3 for transform and rejects a null rectangle.
  */
 public MultiTypeHelper(CropRect cropRect) {
  this.kind = 3;
  Intrinsics.checkNotNullParameter(cropRect, "rect");
  this.target = cropRect;
 }

 /**
  * Sets only kind. The target stays null, so only methods that ignore the target, such as evaluate
  * and onMenuItemSelected, can run.
  */
 public MultiTypeHelper(int kind, boolean z) {
  this.kind = kind;
 }

 /**
  * Fixes kind 18 and keeps only the callback, which may be null because execute checks for that.
  */
 public MultiTypeHelper(io.sentry.android.replay.d_2 replay, BeforeBreadcrumbCallback callback) {
  this.kind = 18;
  this.target = callback;
 }

 /**
  * Creates the target from kind: 16 makes an empty HashSet, 19 a new q_2, 21 a NodeSet with the
  * default config (the kind toString prints), and any other kind an AtomicReference holding null.
  */
 public MultiTypeHelper(int kind) {
  this.kind = kind;
  switch (kind) {
   default:
    this.target = new AtomicReference(null);
    break;
   case 16:
    this.target = new HashSet();
    break;
   case 19:
    this.target = new io.sentry.transport.q_2();
    break;
   case 21:
    this.target = new NodeSet(ConfigStore.DEFAULT);
    break;
  }
 }

 /**
  * Fixes kind 25 and switches the passed buffer itself to big-endian, since that same object is
  * kept as the target.
  */
 public MultiTypeHelper(ByteBuffer byteBuffer) {
  this.kind = 25;
  this.target = byteBuffer;
  byteBuffer.order(ByteOrder.BIG_ENDIAN);
 }

 /**
  * Fixes kind 5 with the preferences as the target. The marker file sits in the no-backup
  * directory, which Android leaves out of backups. So a newly created marker next to non-empty
  * preferences means those preferences came back from a restore, and they are cleared.
  */
 public MultiTypeHelper(Context context) {
  this.kind = 5;
  SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
  this.target = sharedPreferences;
  File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
  // An existing marker means this check has already run for this install.
  if (file.exists()) {
   return;
  }
  try {
   if (file.createNewFile()) {
    boolean empty;
    synchronized (this) {
     empty = sharedPreferences.getAll().isEmpty();
    }
    if (!empty) {
     // The clear uses commit, which writes synchronously before the constructor goes on.
     Log.i("FirebaseMessaging", "App restored, clearing state");
     synchronized (this) {
      sharedPreferences.edit().clear().commit();
     }
    }
   }
  } catch (IOException e) {
   // A failure to create the marker is logged only at debug level and leaves the preferences as
   // they are.
   if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
   }
  }
 }
}
