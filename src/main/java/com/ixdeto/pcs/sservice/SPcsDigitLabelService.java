package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsDigitLabelCond;
import com.ixdeto.pcs.cond.PcsDigitLabelVersionQueryCond;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.digitLabel.DigitLabelData;
import com.ixdeto.pcs.vo.digitLabel.DigitLabelDisplayData;
import com.ixdeto.pcs.vo.digitLabel.DigitLabelDisplayQuery;
import com.ixdeto.pcs.vo.digitLabel.DigitLabelFieldDictData;
import com.ixdeto.pcs.vo.digitLabel.DigitLabelVersionData;
import com.ixdeto.pcs.vo.digitLabel.DigitLabelWrap;
import com.ixdeto.pcs.vo.digitLabel.PcsDigitLabelVO;
import com.ixdeto.pcs.vo.digitLabel.PublishOperateData;
import com.ixdeto.pcs.vo.digitLabel.SaveQrPdfPathData;

import java.util.List;

/**
 * 数字标签相关
 */
public interface SPcsDigitLabelService {
    /**
     * 保存数字标签信息
     *
     * @param digitLabelData 数字标签信息
     * @return 标签ID
     */
    Long saveDigitLabelData(DigitLabelData digitLabelData);

    /**
     * 批量保存数字标签信息
     *
     * @param digitLabelDataList 数字标签信息列表
     * @return 批量数据保存的结果
     */
    List<DigitLabelData> batchSaveDigitLabelData(List<DigitLabelData> digitLabelDataList);

    /**
     * 发布数字标签数据
     * @param publishOperateData 发布标签数据
     * @return 发布记录ID
     */
    Long publishDigitLabel(PublishOperateData publishOperateData);

    /**
     * 保存二维码PDF文件信息url
     *
     * @param saveQrPdfPathData 二维码PDF路径信息
     * @return 保存结果
     */
    boolean saveQrPdfPath(SaveQrPdfPathData saveQrPdfPathData);

    /**
     * 取消发布
     * @param publishOperateData 取消发布信息
     * @return 取消发布结果
     */
    boolean cancelPublishDigitLabel(PublishOperateData publishOperateData);

    /**
     * 查询数字标签相关信息
     *
     * @param barcodeList 查询条件，此处为标签barcode列表
     * @param onlyRelease 是否只查询已发布的，false，查询编辑和已发布的标签数据，true:只查询已发布的
     * @return 已发布或正在编辑的标签信息
     */
    List<DigitLabelVersionData> findDigitLabelVersionData(List<Long> barcodeList, boolean onlyRelease);

    /**
     * 通过已有条件查询
     *
     * @param cond 查询条件
     * @return 标签草稿与发布数据
     */
    List<DigitLabelWrap> findDigitLabelWrap(PcsDigitLabelVersionQueryCond cond);

    /**
     * 通过已有条件查询
     *
     * @param cond 查询条件
     * @return 标签信息列表
     */
    List<PcsDigitLabelVO> findByCond(PcsDigitLabelCond cond);

    /**
     * 通过多条件进行分页查询
     *
     * @param cond 多条件
     * @return 标签信息
     */
    Pagination<PcsDigitLabelVO> findByCondPage(PcsDigitLabelCond cond);

    /**
     * 通过标签ID查询
     *
     * @param id 标签ID
     * @return 标签信息
     */
    PcsDigitLabelVO findById(Long id);

    /**
     * 通过标签barcode编号查询
     *
     * @param labelBarcode 标签barcode编号
     * @return 标签信息
     */
    PcsDigitLabelVO findByBarcode(String labelBarcode);

    /**
     * 查询数字标签字段字典
     *
     * @return 字段字典列表
     */
    List<DigitLabelFieldDictData> queryDigitLabelFieldDict();

    /**
     * 查询数字标签的显示数据
     *
     * @param digitLabelDisplayQuery 查询请求
     * @return 数字标签数据
     */
    PcsProcessResult<DigitLabelDisplayData> queryDigitLabelDisplayData(DigitLabelDisplayQuery digitLabelDisplayQuery);

}
