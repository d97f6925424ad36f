/*
 * Maps a shared memory region that arrives as a ParcelFileDescriptor into a MemoryFile.
 * openMemoryFile picks a path by SDK level. Up to Android O, it builds a placeholder MemoryFile
 * and uses reflection to inject the descriptor, the length and a native mapping into its private
 * fields. On later versions, it wraps the descriptor in a SharedMemory and injects that object
 * along with its ByteBuffer mapping. Both helpers return null on failure, and openMemoryFile turns
 * that null into an exception.
 */
package com.alipay.zoloz.smile2pay.camera;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.SharedMemory;
import android.system.OsConstants;

import com.alipay.zoloz.smile2pay.quadetia.ZolozLog;

import java.io.FileDescriptor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class SharedMemoryHelper {

    public static final int PROT_READ;
    public static final int PROT_WRITE;

    static {
        // On API 21+ a failed lookup leaves the flag at 0
        int readFlag = 0;
        // Before API 21 the OsConstants lookup is skipped, and the fixed values 1 and 2 are used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                readFlag = OsConstants.PROT_READ;
            } catch (Throwable e) {
                ZolozLog.warn("Ashmen", e);
            }
        }
        PROT_READ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? readFlag : 1;

        int writeFlag = 0;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                writeFlag = OsConstants.PROT_WRITE;
            } catch (Throwable e) {
                ZolozLog.warn("Ashmen", e);
            }
        }
        PROT_WRITE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? writeFlag : 2;
    }


    /**
     * prot should be PROT_READ, PROT_WRITE or a combination of them; length is used only on the
     * legacy path. This method throws rather than returning null, so callers never receive an
     * unmapped file.
     */
    public static MemoryFile openMemoryFile(ParcelFileDescriptor pfd, int length, int prot) {
        if (pfd == null) {
            throw new IllegalArgumentException("ParcelFileDescriptor 不能为空");
        }

        MemoryFile memoryFile;
        FileDescriptor fd = pfd.getFileDescriptor();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            memoryFile = openMemoryFileLegacy(fd, length, prot);
        } else {
            memoryFile = openSharedMemoryFile(fd, prot);
        }

        if (memoryFile == null) {
            throw new IllegalStateException("Failed to open MemoryFile : " +
                    "pfd=" + pfd +
                    ", length=" + length +
                    ", mode=" + prot);
        }

        return memoryFile;
    }


    public static MemoryFile openMemoryFileLegacy(FileDescriptor fd, int length, int prot) {
        MemoryFile memoryFile = null;
        try {
            // A throwaway one-byte instance whose own region is closed at once, leaving an object
            // whose internal fields are then overwritten.
            memoryFile = new MemoryFile("tem", 1);
            memoryFile.close();
            Method[] methods = MemoryFile.class.getDeclaredMethods();
            Method native_mmap = null;
            // If several declared methods share the name, the last one wins; if none does,
            // native_mmap stays null.
            for (int i = 0; methods != null && i < methods.length; i++) {
                if (methods[i].getName().equals("native_mmap")) {
                    native_mmap = methods[i];
                }
            }

            ReflectHelper.setField("android.os.MemoryFile", memoryFile, "mFD", fd);
            ReflectHelper.setField("android.os.MemoryFile", memoryFile, "mLength", length);
            // The result of invoking native_mmap with fd, length and prot is stored in mAddress.
            ReflectHelper.setField("android.os.MemoryFile", memoryFile, "mAddress",
                    ReflectHelper.invokeMethod(null, native_mmap, fd, length, prot));
        } catch (Exception e) {
            memoryFile = null;
            ZolozLog.warn("Ashmen", e);
        }

        return memoryFile;
    }

    @TargetApi(27)
    public static MemoryFile openSharedMemoryFile(FileDescriptor fd, int prot) {

        try {
            MemoryFile memoryFile = new MemoryFile("tem", 1);
            memoryFile.close();

            Object sharedMemoryObj = ReflectHelper.newInstance("android.os.SharedMemory", fd);

            Method mapMethod;
            // Only an exact match with PROT_READ maps read-only; any other value, such as
            // PROT_READ | PROT_WRITE, takes mapReadWrite.
            if (prot == PROT_READ) {
                mapMethod = SharedMemory.class.getDeclaredMethod("mapReadOnly");
            } else {
                mapMethod = SharedMemory.class.getDeclaredMethod("mapReadWrite");
            }

            ByteBuffer buffer = null;
            if (mapMethod != null) {
                mapMethod.setAccessible(true);
                buffer = (ByteBuffer) ReflectHelper.invokeMethod(sharedMemoryObj, mapMethod);
            }

            ReflectHelper.setField("android.os.MemoryFile", memoryFile, "mSharedMemory", sharedMemoryObj);
            ReflectHelper.setField("android.os.MemoryFile", memoryFile, "mMapping", buffer);

            return memoryFile;
        } catch (Exception e) {
            // Logged as an error, unlike the warning on the legacy path; the null returned below
            // makes openMemoryFile throw.
            ZolozLog.error("Ashmen", e);
        }

        return null;
    }
}
