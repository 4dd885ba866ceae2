/*
 * Afterburner view that loads the about screen's FXML and its presenter.
 */
package ap.uni.presenter.about;

import com.airhacks.afterburner.views.FXMLView;

public class AboutView extends FXMLView {
}
