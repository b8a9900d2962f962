/*
 * Starts the camera, gallery and system crop activities from either a support Fragment or an
 * Activity, each with its own request code, so the caller's onActivityResult can tell the results
 * apart. The camera writes its picture to the fixed tempFile. Before cropping a content Uri,
 * getImageUrlWithAuthority decodes it at reduced size and saves a copy through MediaStore; the
 * crop intent is then built on that copy's Uri. getRealFilePath and getRealFileUri turn gallery
 * Uris into file paths by querying the DATA column.
 */
package com.example.mtw.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PhotoUtils {

	/**
	 * 相机拍照
	 */
	public static final int REQUESTCODE_FOR_CAMERA = 0x0101;

	/**
	 * 从相册获取照片
	 */
	public static final int REQUESTCODE_FOR_GALLERY = 2;

	/**
	 * 裁剪拍照、相册的照片
	 */
	public static final int REQUESTCODE_FOR_CUT = 3;
	private static String imgFormat = ".jpg";
	/**
	 * 拍照时保存临时文件
	 */
	public static final File tempFile = new File(
			"/mnt/sdcard/cameraTemp" + imgFormat);
	/**
	 * Decoded bitmaps are a quarter of the source width and height, about one sixteenth of the
	 * pixels.
	 */
	private static int mInSampleSize = 4;
	
	/**
	 * 从Activity或Fragment调用中启动图片裁剪。
	 * 
	 * @param launcher
	 * @param uri
	 */
	public static void doPhotoCute(Object launcher, Uri uri) {
		// 等比例裁剪，宽高均200像素，裁剪框比例1:1
		doPhotoCute(launcher, uri, 200);
	}

	/**
	 * 裁剪照片
	 * 
	 * @param launcher
	 * @param uri
	 * @param size
	 */
	public static void doPhotoCute(Object launcher, Uri uri, int size) {
		// 当没有指定裁剪区域的情况下，不进行裁剪。
		// 两个if防止有些手机只支持拍照不予裁剪的情况。
		// 首先：不进行也是可以的。其次：处理原图。
		/**
		 * 从内容提供者中获取图片 <uses-permission
		 * android:name="android.permission.WRITE_EXTERNAL_STORAGE"/> <uses-
		 * permission android:name="android.permission.READ_EXTERNAL_STORAGE"/>
		 */

		if (uri.toString().startsWith("content:")) {
			// The launcher must be a Fragment or an Activity, because the helper takes its Context
			// from it.
			String imageUrl = getImageUrlWithAuthority(launcher, uri);
			// Null means the Uri had no authority, the stream could not be opened or the bitmap
			// could not be decoded; no crop is started then.
			if (imageUrl == null) {
				return;
			}
			// From here on the crop works on the saved MediaStore copy, not on the Uri that was
			// passed in.
			uri = Uri.parse(imageUrl);
		}
		// An empty path, such as the empty Uri returned when the MediaStore insert fails, skips
		// the crop without any message.
		if (!TextUtils.isEmpty(uri.getPath())) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			// aspectX , aspectY :宽高的比例
			// 1:1
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX , outputY : 裁剪图片宽高
			intent.putExtra("outputX", size);
			intent.putExtra("outputY", size);
			// The cropped image comes back as a bitmap in the result Intent's extras, not as a
			// file.
			intent.putExtra("return-data", true);

			// A launcher that is neither a support Fragment nor an Activity, including a framework
			// android.app.Fragment, starts nothing.
			if (launcher instanceof Fragment) {
				((Fragment) launcher).startActivityForResult(intent,
						REQUESTCODE_FOR_CUT);
			} else if (launcher instanceof Activity) {
				((Activity) launcher).startActivityForResult(intent,
						REQUESTCODE_FOR_CUT);
			}
		}

	}
	
	/**
	 * 从Activity或Fragment调用中启动图片裁剪。
	 * 
	 * @param launcher
	 * @param uri
	 */
	public static void doPhotoCute2(Object launcher, Uri uri) {
		// 输出宽200像素、高100像素，裁剪框比例16:9

		Intent intent = new Intent("com.android.camera.action.CROP");
		// Unlike doPhotoCute, the Uri is used as given, with no content-Uri conversion and no
		// empty-path check.
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX , aspectY :宽高的比例
		// 16:9
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 100);
		intent.putExtra("aspectX", 16);
		intent.putExtra("aspectY", 9);
		intent.putExtra("return-data", true);// true:不返回uri，false：返回uri
		if (launcher instanceof Fragment) {
			((Fragment) launcher).startActivityForResult(intent,
					REQUESTCODE_FOR_CUT);
		} else if (launcher instanceof Activity) {
			((Activity) launcher).startActivityForResult(intent,
					REQUESTCODE_FOR_CUT);
		}

	}

	/**
	 *  从相册获取照片
	 * 
	 * @param launcher
	 */
	public static void doPickPhotoFromGallery(Object launcher) {
		// Launch picker to choose photo for selected contact
		final Intent intent = new Intent(Intent.ACTION_PICK, null);
		// The chosen image's Uri returns under REQUESTCODE_FOR_GALLERY, and the caller usually
		// passes it on to a crop method or to getRealFilePath.
		intent.setType("image/*");
		if (launcher instanceof Fragment) {
			((Fragment) launcher).startActivityForResult(intent,
					REQUESTCODE_FOR_GALLERY);
		} else if (launcher instanceof Activity) {
			((Activity) launcher).startActivityForResult(intent,
					REQUESTCODE_FOR_GALLERY);
		}
	}

	/**
	 * 启动相机获取图片
	 * 
	 * @param launcher
	 *            Activity或Fragment发起
	 */
	public static void doTakePhoto(Object launcher) {
		// With EXTRA_OUTPUT set, the camera writes the full-size image to tempFile, and the caller
		// reads it from there after REQUESTCODE_FOR_CAMERA.
		final Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE, null);
		// 指定路径,不在缩略图走
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		if (launcher instanceof Fragment) {
			// If no camera app is installed, the start throws ActivityNotFoundException; it is
			// caught here and shown as a toast instead of crashing.
			try{
				((Fragment) launcher).startActivityForResult(intent,
						REQUESTCODE_FOR_CAMERA);
			}catch(ActivityNotFoundException e){
				ToastUtil.showToast("未发现照相设备");
			}
			
		} else if (launcher instanceof Activity) {
			try{
				((Activity) launcher).startActivityForResult(intent,
						REQUESTCODE_FOR_CAMERA);
			}catch(ActivityNotFoundException e){
				ToastUtil.showToast("未发现照相设备");
			}
		}
		
	}
	
	/**
	 * 从自定义提供者获取图片时候，将图片另存后返回其Uri
	 * @param launcher
	 * @param uri
	 * @return
	 */
	public static String getImageUrlWithAuthority(Object launcher, Uri uri){
		InputStream is = null;
		String strUrl = null;
		Context activity = null;
		if (launcher instanceof Fragment) {
			// getActivity returns null for a fragment that is not attached, and the later
			// getContentResolver call would then fail.
			activity = ((Fragment) launcher).getActivity();
		} else if (launcher instanceof Activity) {
			activity = ((Activity) launcher);
		}
		
		// A Uri without an authority skips all work and returns null.
		if (uri.getAuthority() != null) {
			try {
				// 通过自定义的ContentProvider转化Uri
				BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();
				sBitmapOptions.inSampleSize = mInSampleSize;
				is = activity.getContentResolver()
						.openInputStream(uri);
				// decodeStream returns null for data it cannot decode, which leaves strUrl null.
				Bitmap bmp = BitmapFactory.decodeStream(is, null,
						sBitmapOptions);
				if (bmp != null) {
					// The downsampled bitmap is saved to the gallery, and the returned string is
					// the new entry's Uri; that call also recycles bmp.
					strUrl = writeToTempImageAndGetPathUri(activity, bmp).toString();
				}
			} catch (FileNotFoundException e) {
				// openInputStream reports a missing resource this way, and the method then returns
				// null.
				e.printStackTrace();
			} finally {
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return strUrl;
	}
	
	/**
	 * 根据相册的URI从数据库查询的方式获取文件路径
	 * @param context
	 * @param uri
	 * @return
	 */
	public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri without a scheme is treated as a plain file path.
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The query reads only the DATA column, which holds the file path for MediaStore image
            // rows.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[] { Images.ImageColumns.DATA }, null, null,
                    null);
            if (null != cursor) {
                // An empty cursor leaves data null.
                if (cursor.moveToFirst()) {
                    int index = cursor
							.getColumnIndex(Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the provider has no DATA column.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found. Any scheme other than file
                // or content, such as http, falls through and returns null.
                cursor.close();
            }
        }
        return data;
    }
	/**
	 * The Uri must not be null. Non-content Uris are returned unchanged.
	 */
	public static Uri getRealFileUri(Context context, Uri uri) {
		Uri realUri = uri;
		if (realUri.toString().startsWith("content:")) {
			String realPath = getRealFilePath(context, uri);
			if (realPath != null) {
				// The result is parsed from a bare path, so it has no scheme; "/storage/a.jpg"
				// becomes a Uri whose getScheme is null.
				realUri = Uri.parse(realPath);
			}
		}
		return realUri;
	}
	
	

	
	/**
	 * 将Bitmap保存在本地后获取其Uri
	 * @param inContext
	 * @param inImage
	 * @return
	 */
	public static Uri writeToTempImageAndGetPathUri(Context inContext,
			Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(CompressFormat.JPEG, 100, bytes);
		// insertImage adds the bitmap to the gallery with the title "Title" and returns the new
		// content Uri as a string, or null on failure.
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		// The bitmap is recycled here, so the caller must not draw or reuse inImage afterwards.
		inImage.recycle();
		// A failed insert becomes an empty string, so Uri.parse yields a Uri with an empty path
		// instead of throwing on null.
		if (TextUtils.isEmpty(path))
			path = "";
		return Uri.parse(path);
	}

}
