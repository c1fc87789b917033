/*
 * Maps every navigation path of the screencapturecore group to the activity or fragment class it
 * opens, plus the names of the extras that target reads. ARouter$$Root$$app registers this class
 * under the key screencapturecore. Every entry here repeats that group name and starts its path
 * with /screencapturecore/, so the group string must change in all three places together. Activity
 * routes sit under /act/ and fragment routes under /frag/, and each route is stored under a key
 * equal to its own path argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solneto.screencapture.ui.AboutActivity;
import com.solneto.screencapture.ui.AudioFileChooserActivity;
import com.solneto.screencapture.ui.EditedVideosFragment;
import com.solneto.screencapture.ui.GifListFragment;
import com.solneto.screencapture.ui.LocalVideosFragment;
import com.solneto.screencapture.ui.MainActivity;
import com.solneto.screencapture.ui.MeFragment;
import com.solneto.screencapture.ui.MediaStoreMusicsActivity;
import com.solneto.screencapture.ui.MyRecordVideosFragment;
import com.solneto.screencapture.ui.PlayVideoActivity;
import com.solneto.screencapture.ui.RecordFragment;
import com.solneto.screencapture.ui.ScreenshotFragment;
import com.solneto.screencapture.ui.VideoAddCaptionActivity;
import com.solneto.screencapture.ui.VideoAddMusicActivity;
import com.solneto.screencapture.ui.VideoAddVoiceActivity;
import com.solneto.screencapture.ui.VideoChangeSpeedActivity;
import com.solneto.screencapture.ui.VideoCutActivity;
import com.solneto.screencapture.ui.VideoEditActivity;
import com.solneto.screencapture.ui.VideoSpliceActivity;
import com.solneto.screencapture.ui.VideoToGifActivity;
import com.solneto.screencapture.ui.VideoWorksFragment;
import java.util.Map;

/** Routes of ScNavigations (screenshot and image edit have no screen), hand-written in the shape arouter-compiler 1.5.2 generates. */
public class ARouter$$Group$$screencapturecore implements IRouteGroup {
  /**
   * Each put keys the atlas by the same string it passes as the path, so a lookup must use the
   * exact path text. The paths in this method are all distinct; a repeated key would replace the
   * earlier entry in the map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no extras. The trailing -1 and
    // Integer.MIN_VALUE are the same on every route in this file.
    atlas.put("/screencapturecore/act/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/screencapturecore/act/main", "screencapturecore", null, -1, -2147483648));
    // Editing routes declare two extras, filePath and title, both with type code 8. Each map is
    // built with an anonymous HashMap subclass initializer.
    atlas.put("/screencapturecore/act/video_cut", RouteMeta.build(RouteType.ACTIVITY, VideoCutActivity.class, "/screencapturecore/act/video_cut", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/screencapturecore/act/video_add_voice", RouteMeta.build(RouteType.ACTIVITY, VideoAddVoiceActivity.class, "/screencapturecore/act/video_add_voice", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/screencapturecore/act/video_add_music", RouteMeta.build(RouteType.ACTIVITY, VideoAddMusicActivity.class, "/screencapturecore/act/video_add_music", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    // The segment is spelled video_add_catpion in both the key and the path, so callers must use
    // that exact spelling to reach VideoAddCaptionActivity.
    atlas.put("/screencapturecore/act/video_add_catpion", RouteMeta.build(RouteType.ACTIVITY, VideoAddCaptionActivity.class, "/screencapturecore/act/video_add_catpion", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/screencapturecore/act/video_change_speed", RouteMeta.build(RouteType.ACTIVITY, VideoChangeSpeedActivity.class, "/screencapturecore/act/video_change_speed", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/screencapturecore/act/video_splice", RouteMeta.build(RouteType.ACTIVITY, VideoSpliceActivity.class, "/screencapturecore/act/video_splice", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    // Unlike the editing routes, playback reads videoPath instead of filePath. It adds width and
    // height with type code 3, while videoPath and title keep code 8.
    atlas.put("/screencapturecore/act/play_video", RouteMeta.build(RouteType.ACTIVITY, PlayVideoActivity.class, "/screencapturecore/act/play_video", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); put("title", 8); put("width", 3); put("height", 3); }}, -1, -2147483648));
    atlas.put("/screencapturecore/act/video_to_gif", RouteMeta.build(RouteType.ACTIVITY, VideoToGifActivity.class, "/screencapturecore/act/video_to_gif", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/screencapturecore/act/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/screencapturecore/act/about", "screencapturecore", null, -1, -2147483648));
    // The two audio-picking screens declare no extras.
    atlas.put("/screencapturecore/act/media_store_music_list", RouteMeta.build(RouteType.ACTIVITY, MediaStoreMusicsActivity.class, "/screencapturecore/act/media_store_music_list", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/act/audio_file_chooser", RouteMeta.build(RouteType.ACTIVITY, AudioFileChooserActivity.class, "/screencapturecore/act/audio_file_chooser", "screencapturecore", null, -1, -2147483648));
    // The edit hub takes the same filePath and title pair as the single-purpose editing screens
    // above.
    atlas.put("/screencapturecore/act/video_edit", RouteMeta.build(RouteType.ACTIVITY, VideoEditActivity.class, "/screencapturecore/act/video_edit", "screencapturecore", new java.util.HashMap<String, Integer>(){{put("filePath", 8); put("title", 8); }}, -1, -2147483648));
    // Fragment routes carry RouteType.FRAGMENT and no extras; eight fragments are registered, from
    // record through edited_videos.
    atlas.put("/screencapturecore/frag/record", RouteMeta.build(RouteType.FRAGMENT, RecordFragment.class, "/screencapturecore/frag/record", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/video_works", RouteMeta.build(RouteType.FRAGMENT, VideoWorksFragment.class, "/screencapturecore/frag/video_works", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/local_videos", RouteMeta.build(RouteType.FRAGMENT, LocalVideosFragment.class, "/screencapturecore/frag/local_videos", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/screencapturecore/frag/me", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/my_record_videos", RouteMeta.build(RouteType.FRAGMENT, MyRecordVideosFragment.class, "/screencapturecore/frag/my_record_videos", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/gif_list", RouteMeta.build(RouteType.FRAGMENT, GifListFragment.class, "/screencapturecore/frag/gif_list", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/screenshot", RouteMeta.build(RouteType.FRAGMENT, ScreenshotFragment.class, "/screencapturecore/frag/screenshot", "screencapturecore", null, -1, -2147483648));
    atlas.put("/screencapturecore/frag/edited_videos", RouteMeta.build(RouteType.FRAGMENT, EditedVideosFragment.class, "/screencapturecore/frag/edited_videos", "screencapturecore", null, -1, -2147483648));
  }
}
