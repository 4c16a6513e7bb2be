/*
 * Two callbacks taking different bean types, ClassificationGoodBean and ClassificationGoodBean2,
 * so implementers must handle both forms separately.
 */
package app.view;

import com.elmefen.btbox.bean.ClassificationGoodBean;
import com.elmefen.btbox.bean.ClassificationGoodBean2;

public interface GoodClassificationView extends app.base.ToastView {
    void showClassificationGood(ClassificationGoodBean bean);

    void showClassificationGood2(ClassificationGoodBean2 bean);
}
