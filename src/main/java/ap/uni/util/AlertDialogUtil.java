/*
 * Builds an error Alert whose expandable section shows the throwable's full stack trace, printed
 * into a string first; callers set the message text themselves.
 */
package ap.uni.util;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.scene.control.Alert;
import javafx.scene.control.TextArea;

public class AlertDialogUtil {

    public static Alert createExceptionDialog(Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.getDialogPane().setExpandableContent(new TextArea(stackTrace.toString()));
        return alert;
    }
}
