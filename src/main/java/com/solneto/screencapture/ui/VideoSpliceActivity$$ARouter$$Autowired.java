/*
 * Fills VideoSpliceActivity's videoPath and title from the launching intent's "filePath" and
 * "title" extras when ARouter injects the activity. This has to happen before initView, which
 * reads videoPath.
 */
package com.solneto.screencapture.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoSpliceActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService.class);
        VideoSpliceActivity substitute =
            (VideoSpliceActivity) target;
        substitute.videoPath = substitute.getIntent().getStringExtra("filePath");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }

}
