/*
 * Reads CPU facts from Linux kernel files: the hardware name from /proc/cpuinfo, the core count
 * from entries under /sys/devices/system/cpu, and cpu0's top frequency by running cat in a child
 * process. Each method catches every Throwable and falls back to null, 1 or "N/A" respectively.
 */
package com.alipay.android.phone.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.InputStream;
import java.util.regex.Pattern;

public class DeviceUtil {
    public static final String TAG = "DeviceUtil";
    
    public static String getCpuName() {
        String cpuName = null;
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fileReader);
            
            String line;
            // Stops at the first line that contains Hardware.
            for (; (line = br.readLine()) != null;) {
                if (line.contains("Hardware")) {
                    // Takes the field after the first colon, untrimmed: "Hardware\t: X" gives "
                    // X". A line with nothing after the colon throws here, and the method returns
                    // null.
                    cpuName = line.split(":")[1];
                    break;
                }
            }
            br.close();
        } catch (Throwable e) {
            Ant3DLog.error(TAG, "getCpuName error e = " + e);
        }
        return cpuName;
    }
    
    public static int getCoreCount() {
        // Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        int cores;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            // listFiles returns null when the directory cannot be read. The resulting exception
            // falls to the catch, which gives 1.
            File[] files = dir.listFiles(new CpuFilter());
            Ant3DLog.info(TAG, "CPU Count: " + files.length);
            cores = files.length;
        } catch (Throwable e) {
            Ant3DLog.info(TAG, "getNumCores error = " + e);
            cores = 1;
        }
        return cores;
    }
    
    public static String getMaxCpuFreq() {
        String result = "";
        try {
            ProcessBuilder cmd;
            String[] args = {
                    "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
            };
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            // Output is read in 24-byte chunks and joined, and the trim on return removes the
            // trailing newline.
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
        } catch (Throwable e) {
            Ant3DLog.info(TAG, "getMaxCpuFreq error = " + e);
            result = "N/A";
        }
        return result.trim();
    }

}
