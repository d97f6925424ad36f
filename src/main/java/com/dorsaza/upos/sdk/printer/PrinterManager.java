/*
 * Gives callers a synchronous API to the printer service. Every public method first requires a
 * MainAction instance in the LOGINED state, and all but initPrinter also require that initPrinter
 * returned 0 on this same instance. After its argument checks, each method builds the matching
 * Action, runs execute(null) and, where a code is returned, reads getRet() as an Integer. A job
 * runs initPrinter, then content and setting calls, then startPrint, whose result arrives later on
 * the main thread. setPrnTextToBitmap instead renders a JS template and prints it through
 * PrintBitmapListener.
 */
package com.dorsaza.upos.sdk.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.printer.CutPaperAction;
import com.dorsaza.upos.sdk.action.printer.FeedPaperAction;
import com.dorsaza.upos.sdk.action.printer.GetStatusAction;
import com.dorsaza.upos.sdk.action.printer.InitPrinterAction;
import com.dorsaza.upos.sdk.action.printer.SetBitmapAction;
import com.dorsaza.upos.sdk.action.printer.SetConfigAction;
import com.dorsaza.upos.sdk.action.printer.SetGrayAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnScriptAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTextAction;
import com.dorsaza.upos.sdk.action.printer.SetReverseAction;
import com.dorsaza.upos.sdk.action.printer.SetPrnTplTextAction;
import com.dorsaza.upos.sdk.action.printer.StartPrintAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory;
import com.dorsaza.upos.sdk.printer.template.TemplateFactory.TemplateClass;
import com.dorsaza.upos.sdk.utils.printer.OnPrintTemplateListener;

import java.lang.ref.WeakReference;

public class PrinterManager implements PrinterSdkProvider
{
    private static final String TAG = "PrinterManager";

    /**
     * Set only when initPrinter returns 0 and never cleared, so a later failing initPrinter leaves
     * it true. The flag belongs to this instance, not to the shared MainAction.
     */
    private boolean inited = false;

    /**
     * initialize the printer, which must be called befor all the other methods
     * 
     * @return <b>0</b> successfully, otherwise the error code of the printer
     */
    public int initPrinter() throws SdkException, CallServiceException
    {
        // Rejects a missing MainAction, or any state other than LOGINED, with SdkException. The
        // state is logged only when an instance exists, because reading it from null would throw.
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager initPrinter");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            // Nothing is executed on this path, so inited keeps its previous value.
            throw new SdkException();
        }

        // This is the only method that needs no prior init, so every print sequence must start
        // here.
        Action action = new InitPrinterAction();
        action.execute(null);
        // getRet is read only after execute returns, and it is unboxed into the int result.
        int ret = (Integer) action.getRet();

        // Any non-zero code is handed back unchanged and does not mark the printer ready.
        if (ret == 0)
        {
            inited = true;
        }

        return ret;
    }

    /**
     * start print, and will return by the listener
     * 
     * @param listener
     *            the listener callback for printer result
     */
    public void startPrint(OnPrintResultListener listener) throws SdkException,
            CallServiceException
    {
        // Each public method repeats this login check before anything else, so a logged-out
        // session fails with SdkException even when inited is true.
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager startPrint");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        // An uninitialized printer is refused before the listener is checked, so a null listener
        // on an uninitialized printer reports the init error.
        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // A missing listener is refused before StartPrintAction is built, since the result would
        // have nowhere to go.
        if (listener == null)
        {
            Log.e(TAG, "Printer listener is null");
            throw new SdkException();
        }

        // The caller's listener is wrapped so the result is posted to the main thread. This method
        // returns nothing and does not report the print outcome itself.
        Action action = new StartPrintAction(new MainThreadResultListener(
                listener));
        action.execute(null);
    }

    /**
     * get the printer status before printing
     * 
     * @return status code of the printer
     */
    public int getStatus() throws SdkException, CallServiceException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager getStatus");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        // Status needs a prior successful initPrinter, so it cannot probe the printer before
        // initialization.
        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // The status code from the service is returned without interpretation.
        Action action = new GetStatusAction();
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * set bitmap data to be printed
     * 
     * @param bmp
     *            image data to be printed
     * @return result code
     */
    public int setBitmap(Bitmap bmp) throws SdkException, CallServiceException
    {
        // The parameter keeps a strong reference, so get() returns the same bitmap and yields null
        // only when bmp was null.
        WeakReference<Bitmap> bmpWeakRef = new WeakReference<Bitmap>(bmp);

        bmp = bmpWeakRef.get();

        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setBitmap");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // A null bitmap is rejected with SdkException before any Action is created.
        if (bmp == null)
        {
            Log.e(TAG, "bitmap is null in setBitmap");
            throw new SdkException();
        }

        // The action receives the bitmap itself, and the returned code comes from the service via
        // getRet.
        Action action = new SetBitmapAction(bmp);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * set strings to be printed
     * 
     * @param text
     *            strings to be printed
     * @param config
     *            FontConfig specified the configuration for specified string
     * @return result code
     */
    public int setPrnText(String text, FontConfig config)
            throws CallServiceException, SdkException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnText");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        // This check runs after the login check, so a logged-out session reports the login error
        // first, even on an uninitialized printer.
        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Empty text is allowed; only null is rejected.
        if (text == null)
        {
            Log.e(TAG, "text is null in setPrnText");
            throw new SdkException();
        }

        // A null config falls back to the FontConfig defaults, MIDDLE size and not bold.
        if (config == null)
        {
            config = new FontConfig();
        }

        // Text and font go to one SetPrnTextAction, and that action's result code becomes this
        // method's result.
        Action action = new SetPrnTextAction(text, config);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * This function is used to print script
     * 
     * @param scriptContent
     *            script content to be printed
     * @param mapContent
     *            values for the script's place holders
     * 
     * @return result code
     */
    public int setPrnScript(String scriptContent, String mapContent) throws CallServiceException,
            SdkException
    {

        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnScript");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Only the script is required. mapContent is passed on as given, null included.
        if (scriptContent == null)
        {
            Log.e(TAG, "text is null in setPrnScript");
            throw new SdkException();
        }

        // The script and its values travel together in one action, whose result code is returned.
        Action action = new SetPrnScriptAction(scriptContent, mapContent);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * This function is used to print template strings
     * 
     * @param text jsTemplate string to be printed
     * 
     * @return result code
     */
    public int setPrnTplText(String text) throws CallServiceException,
            SdkException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnText");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        if (text == null)
        {
            Log.e(TAG, "text is null in setPrnText");
            throw new SdkException();
        }

        // The template text goes to the service as it is; unlike setPrnTextToBitmap, no bitmap is
        // rendered here.
        Action action = new SetPrnTplTextAction(text);
        action.execute(null);
        return (Integer) action.getRet();
    }

    /**
     * This function is used to covert strings into bitmap and print it
     * 
     * @param context
     *            Context of the printing application
     * @param text
     *            jsTemplate string to be printed
     * @param listener
     *            callback for the print result
     */
    public void setPrnTextToBitmap(
            Context context,
            String text,
            OnPrintTemplateListener listener)
            throws CallServiceException, SdkException
    {
        // The same login and init checks run before rendering starts, which is why
        // PrintBitmapListener can call the service directly.
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setPrnText");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        if (text == null)
        {
            Log.e(TAG, "text is null in setPrnText");
            throw new SdkException();
        }

        // Returns as soon as getBitmap is called. getBitmap receives a PrintBitmapListener, whose
        // onGetBitmap prints a non-null bitmap itself or reports -2 to listener, so startPrint is
        // not used and no OnPrintResultListener is involved. listener itself is not checked for
        // null here.
        TemplateFactory.createTemplate(
                TemplateClass.JS,
                context).getBitmap(
                text,
                null,
                0,
                15,
                new PrintBitmapListener(this, listener));
    }

    /**
     * feed out of the paper before the next text
     * 
     * @param count
     *            how much paper to be fed
     */
    public void feedPaper(FeedCount count) throws SdkException,
            CallServiceException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager feedPaper");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Both the count and its unit must be set; the number is checked next.
        if ((count == null) || (count.getUnit() == null))
        {
            Log.e(TAG, "count is null or unit is null in feedPaper");
            throw new SdkException();
        }

        // Exactly zero means there is nothing to do, so the method returns without calling the
        // service. Negative numbers are passed on to FeedPaperAction.
        if (count.getNum() == 0)
        {
            return;
        }

        // The FeedCount object itself is given to FeedPaperAction, and no result code is read.
        Action action = new FeedPaperAction(count);
        action.execute(null);
    }

    /**
     * cut out of paper
     */
    public void cutPaper() throws SdkException, CallServiceException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager cutPaper");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Runs after the guards with no argument, and the action's result code is not read.
        Action action = new CutPaperAction();
        action.execute(null);
    }

    /**
     * set gray level config of printer
     * 
     * @param gle
     *            GrayLevelEnum value
     */
    public void setGray(GrayLevelEnum gle) throws SdkException, CallServiceException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setGray");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // A null level is the only argument this method rejects; any GrayLevelEnum constant is
        // passed on unchanged.
        if (gle == null)
        {
            Log.e(TAG, "level is error");
            throw new SdkException();
        }

        // The level goes to SetGrayAction, and no result code is read.
        Action action = new SetGrayAction(gle);
        action.execute(null);
    }

    /**
     * Sends a Bundle of printer settings through SetConfigAction. PrintBitmapListener builds such
     * a Bundle, with "graylevel" and "reverse" keys, for the service Printer.
     */
    public void setConfig(Bundle config) throws SdkException, CallServiceException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setGray");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // An empty Bundle is refused just like null, since it carries no settings to apply.
        if ((config == null) || (config.isEmpty() == true))
        {
            Log.e(TAG, "bundle is error");
            throw new SdkException();
        }
        
        // The same Bundle object is passed to SetConfigAction.
        Action action = new SetConfigAction(config);
        action.execute(null);
    }
    
    /**
     * set program into reverse print mode
     */
    public void setReverse() throws SdkException, CallServiceException
    {
        if ((MainAction.getInstance() == null)
                || ((MainAction.getInstance() != null) && (MainAction.getInstance()
                        .getLoginState() != ActionStatus.LOGINED)))
        {
            Log.e(TAG, "main action is " + MainAction.getInstance() + " in PrinterManager setReverse");

            if (MainAction.getInstance() != null)
            {
                Log.e(TAG, "main action status is "
                        + MainAction.getInstance().getLoginState());
            }

            throw new SdkException();
        }

        if (inited == false)
        {
            Log.e(TAG, "Printer is not inited");
            throw new SdkException();
        }

        // Takes no flag, and this class has no call that turns reverse mode off. No result code is
        // read from this action.
        Action action = new SetReverseAction();
        action.execute(null);
    }
}
