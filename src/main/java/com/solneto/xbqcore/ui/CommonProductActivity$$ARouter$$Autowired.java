/*
 * Fills CommonProductActivity's featureName, title and buyDesc fields from the launching intent's
 * string extras of the same names when inject is called with that activity. It first fetches
 * ARouter's SerializationService and keeps it in a field. An extra that is absent leaves the
 * matching field null.
 */
package com.solneto.xbqcore.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonProductActivity substitute = (CommonProductActivity)target;
    substitute.featureName = substitute.getIntent().getStringExtra("featureName");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.buyDesc = substitute.getIntent().getStringExtra("buyDesc");
  }
}
