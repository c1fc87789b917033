/*
 * Registers the two xbqcore activity routes into the atlas; ARouter$$Root$$xbqcore points the
 * group key xbqcore at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solneto.xbqcore.ui.CommonProductActivity;
import com.solneto.xbqcore.ui.PrivacyActivity;
import java.util.Map;

/** Routes of CommonNavigations, hand-written in the shape arouter-compiler 1.5.2 generates. */
public class ARouter$$Group$$xbqcore implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The product page reads three extras, featureName, title and buyDesc, all with type code 8;
    // the privacy page reads none.
    atlas.put("/xbqcore/act/common_product", RouteMeta.build(RouteType.ACTIVITY, CommonProductActivity.class, "/xbqcore/act/common_product", "xbqcore", new java.util.HashMap<String, Integer>(){{put("featureName", 8); put("title", 8); put("buyDesc", 8); }}, -1, -2147483648));
    atlas.put("/xbqcore/act/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/xbqcore/act/privacy", "xbqcore", null, -1, -2147483648));
  }
}
