package kr.welmeto.sdk.feature.service.inquiry

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import kr.welmeto.sdk.core.common.extension.dpToPx
import kr.welmeto.sdk.core.common.extension.loadThumbnailCenterCrop
import kr.welmeto.sdk.core.common.extension.resizeImageFile
import kr.welmeto.sdk.databinding.RvItemAttachFileBinding
import kr.welmeto.sdk.databinding.RvItemDefaultAttachBinding

/**
 * attachFileUris must hold at least three entries, because the item count is fixed and view types
 * index into it. A null entry shows the add button. The list is changed in place and is shared
 * with the caller.
 */
class AttachFileAdapter(
    private val attachFileUris: ArrayList<Uri?>,
    private val onClickAddAttachFile: () -> Unit,
    private val onClickRemoveAttachFile: (position: Int) -> Unit,
    private val onClickAttachFileThumbnail: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /** 첨부파일 추가 UI */
        private const val ADD_ATTACH_FILE_UI = 0

        /** 이미 첨부파일이 등록된 UI */
        private const val REGISTERED_ATTACH_FILE_UI = 1

        /** 첨부파일 갯수 */
        private const val ATTACH_FILE_SIZE = 3
    }

    /**
     * Always three slots, whether they hold files or not.
     */
    override fun getItemCount() = ATTACH_FILE_SIZE

    /** 첨부파일이 이미 등록됐는지 여부에 따라 각각 다른 ViewType으로 설정 */
    override fun getItemViewType(position: Int) =
        when (attachFileUris[position] == null) {
            true -> ADD_ATTACH_FILE_UI
            false -> REGISTERED_ATTACH_FILE_UI
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is DefaultAttachFileViewHolder -> holder.bind()
            is AttachFileViewHolder -> holder.bind(attachFileUris[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if(viewType == ADD_ATTACH_FILE_UI) {
            RvItemDefaultAttachBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                DefaultAttachFileViewHolder(this)
            }
        }  else {
            RvItemAttachFileBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                AttachFileViewHolder(this)
            }
        }

    /**
     * -- 첨부파일 추가 UI ViewHolder --
     * 1. 첨부파일 추가 버튼 초기화
     * 2. 첨부파일 추가 버튼 클릭 리스너 설정
     */
    private inner class DefaultAttachFileViewHolder(
        private val binding: RvItemDefaultAttachBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.clDefaultAttachContainer.setOnClickListener { onClickAddAttachFile() }
        }
    }

    /**
     * -- 이미 첨부파일이 등록된 ViewHolder --
     * 1. 전달받은 Uri 원본 이미지를 리사이징 진행
     * 2. 썸네일 초기화
     * 3. 썸네일 클릭 리스너 설정
     * 4. 첨부파일 제거 버튼 클릭 리스너 설정
     */
    private inner class AttachFileViewHolder(
        private val binding: RvItemAttachFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uri: Uri?) {
            /* 1. 전달받은 Uri 원본 이미지를 리사이징 진행 */
            val resizingFile = uri?.toFile()?.resizeImageFile()

            /* 2. 썸네일 초기화 */
            binding.ivAttachFileThumbnail.loadThumbnailCenterCrop(
                uri = resizingFile?.toUri(),
                borderSize = 8.dpToPx()
            )

            /* 3. 썸네일 클릭 리스너 설정 */
            binding.ivAttachFileThumbnail.setOnClickListener { onClickAttachFileThumbnail(adapterPosition) }

            /* 4. 첨부파일 제거 버튼 클릭 리스너 설정 */
            binding.ivRemoveAttachFile.setOnClickListener { onClickRemoveAttachFile(adapterPosition) }
        }
    }

    /**
     * 새로운 Uri를 추가
     * - 만약 배열에 Array 값이 비어있다면, 새로운 Uri가 들어갈 UI 표시하려면 데이터(null 값) 필요
     * - 1. ArrayList 순회
     * - 2. 해당 Position이 null 값이라면, null 값을 전달받은 Uri로 변경
     * - 3. 해당 Position의 item만 갱신
     */
    fun addAttachFileUri(uri: Uri) {
        // Only the first null slot is filled. For example, [a, null, null] becomes [a, uri, null].
        // With no null slot, the uri is dropped.
        attachFileUris.forEachIndexed { index, alreadyRegisterUri ->
            if (alreadyRegisterUri == null) {
                attachFileUris[index] = uri
                notifyItemChanged(index)
                return
            }
        }
    }

    /** 특정 위치에 있는 것만 삭제해야 할 경우 해당 Position이 null 값으로 변경되고, null 값으로 변경된 Position을 기준으로 null이 아닌 것들만 땡겨서 앞쪽에 몰아넣음 */
    fun removeFile(position: Int) {
        /* 0. position 값 유효성 검사 */
        if (position < 0 || position >= attachFileUris.size) return

        /* 1. 특정 자리에 있는 파일을 삭제하였으므로 해당 자리 null로 변경 */
        attachFileUris[position] = null

        // The emptied slot bubbles toward the end so files stay packed at the front. For example,
        // removing 0 from [a, b, c] gives [null, b, c], then [b, null, c], then [b, c, null].
        try {
            /* 2. null 값 기준으로 아래 있는 값들을 한 칸씩 땡겨옴 */
            for (i in position until attachFileUris.size - 1) {
                // When the next slot is already null, nothing moves.
                if (attachFileUris[i + 1] != null) {
                    attachFileUris[i] = attachFileUris[i + 1]
                    attachFileUris[i + 1] = null
                }
            }

            /* 3. 갱신 */
            notifyItemRangeChanged(position, attachFileUris.size - position)
        } catch (e: Exception) {
            /* 4. 예외 대응: 해당 Position item만 갱신  */
            notifyItemChanged(position)
        }
    }
}
