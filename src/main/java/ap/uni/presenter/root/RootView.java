/*
 * View whose FXML and RootPresenter afterburner's FXMLView finds by naming convention.
 */
package ap.uni.presenter.root;

import com.airhacks.afterburner.views.FXMLView;

public class RootView extends FXMLView {
}
