/*
 * Afterburner view that loads the plugin chooser's FXML and its presenter.
 */
package ap.uni.presenter.chooseformat;

import com.airhacks.afterburner.views.FXMLView;

public class ChooseFormatView extends FXMLView {
}
