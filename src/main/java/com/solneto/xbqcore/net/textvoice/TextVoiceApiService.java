/*
 * Retrofit declarations for the text-to-voice endpoints, each a POST whose body is a BaseDto or a
 * subtype. Calls that take a plain BaseDto send nothing beyond what BaseDto carries. newtask
 * creates a task, and taskdetail and taskfile then address it by id through TextVoiceTaskDto. Most
 * calls return a DataResponse or ApiResponse, but taskfile returns a Call over the raw
 * ResponseBody, so its caller must execute it and read the bytes itself.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.PagedList;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TextVoiceApiService {

@POST("/xbq/api/textvoice/speakers")
DataResponse<SpeakerListVO> speakers(@Body BaseDto dto);

@POST("/xbq/api/textvoice/newtask")
DataResponse<TextVoiceTaskVO> newtask(@Body NewTextVoiceDto dto);

@POST("/xbq/api/textvoice/taskdetail")
DataResponse<TextVoiceTaskVO> taskdetail(@Body TextVoiceTaskDto dto);

@POST("/xbq/api/textvoice/taskfile")
Call<ResponseBody> taskfile(@Body TextVoiceTaskDto dto);

@POST("/xbq/api/textvoice/music_list")
DataResponse<MusicListVO> musicList(@Body BaseDto dto);

@POST("/xbq/api/textvoice/music_group_list")
DataResponse<List<String>> musicGroupList(@Body BaseDto dto);

/**
 * Results come back one page at a time, chosen by MusicByGroupDto.pageIndex.
 */
@POST("/xbq/api/textvoice/music_by_group")
DataResponse<PagedList<MusicVO>> musicByGroup(@Body MusicByGroupDto dto);

@POST("/xbq/api/textvoice/unlocked_music_list")
DataResponse<List<Long>> unlockedMusicList(@Body BaseDto dto);

@POST("/xbq/api/textvoice/unlock_music")
ApiResponse unlockMusic(@Body UnlockMusicDto dto);
}
