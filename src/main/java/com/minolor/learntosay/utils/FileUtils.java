/*
 * Creates and deletes app-private files on external storage. getPhotoFile and getVoiceFile both go
 * through getStorageFile, which checks the mount state, makes the folder and builds a unique name.
 */
package com.minolor.learntosay.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Random;

public class FileUtils {

	public static File getPhotoFile(Context context) {
		return getStorageFile(context, Environment.DIRECTORY_DCIM);
	}

	private static File getStorageFile(Context context,String dir) {
		File file = null;
		// When external storage is not mounted, no file object is made and null is returned.
		if (isStorageMounted()) {
			File storageDir = context.getExternalFilesDir(dir);
			ensureDirectory(storageDir);
			String fileName = null;
			// Compared by reference, so only the DIRECTORY_DCIM constant itself and the literal
			// "VOICE" match; any other dir returns null.
			if (dir == Environment.DIRECTORY_DCIM) {
				fileName = createFileName("jpg");
				file = new File(storageDir, fileName);
			}else if (dir == "VOICE") {
				fileName = createFileName("3gp");
				file = new File(storageDir,fileName);
			}
		}
		return file;
	}
	
	private static boolean isStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
	/**
	 * Returns false for null, or when File.delete fails, for example because the file is missing.
	 */
	public static boolean deleteFile(File file) {
		boolean isDeleted = false;
		if (file != null) {
			isDeleted = file.delete();
		}
		return isDeleted;
	}
	public static boolean deleteFile(String uri) {
		Uri fileUri = Uri.parse(uri);
		return deleteFile(new File(fileUri.getPath()));
	}

	public static File getPhotoDir(Context context) {
		return !isStorageMounted() ? null : context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
	}


	public static File getVoiceFile(Context context) {
		return getStorageFile(context,"VOICE");
	}
	
	/**
	 * Last timestamp handed out, shared by every name created in this process.
	 */
	private static long lastTime;

	/**
	 * Current millis followed by two random digits, e.g. 1400000000000 with 3 and 7 gives
	 * "140000000000037.jpg". Names made in the same millisecond (MultiFileTask names all its
	 * copies at once) take the next millisecond, so no two copies share a file.
	 */
	private static String createFileName(String fileSuffix) {
		Random random = new Random();
		int rand1 = random.nextInt(10);
		int rand2 = random.nextInt(10);
		lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
		String time = String.valueOf(lastTime);
		time = time+String.valueOf(rand1)+String.valueOf(rand2);
		return time +"."+fileSuffix;
	}

	/**
	 * mkdir makes only the last folder, not any missing parents.
	 */
	private static void ensureDirectory(File dir) {
		if (!dir.exists()) {
			dir.mkdir();
		}
	}
}
