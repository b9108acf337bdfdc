/*
 * Bundles a SiteGroupDetailMVO, a supervisor string and a SequencedHashMap of string pairs into
 * one BaseVO.
 */
package jp.co.prideza.manager.account.position;

import jp.co.prideza.common.SequencedHashMap;
import jp.co.prideza.event.BaseVO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

public class SiteGroupInfoMVO extends BaseVO {
	private static final long serialVersionUID = 6106091376108587409L;
	private SiteGroupDetailMVO       siteGroupDetailMVO_;
    private String                   m_strSuperVisor_;
    private SequencedHashMap<String,String>  m_seqAccountAndName_;

    /**
     * The no-argument constructor creates an empty detail object and an empty map but leaves the
     * supervisor null.
     */
    public SiteGroupInfoMVO() {
        setThisVO(this);
        siteGroupDetailMVO_ = new SiteGroupDetailMVO();
        m_seqAccountAndName_ = new SequencedHashMap<String,String>();
    }

    /**
     * This constructor and the setters keep the references they are given, so null arguments lead
     * to null getters, and later changes to the passed map or detail show through the getters.
     */
    public SiteGroupInfoMVO(SiteGroupDetailMVO siteGroupDetailMVO,
                        String m_strSuperVisor,
                        SequencedHashMap<String,String> m_seqAccountAndName) {
        setThisVO(this);
        siteGroupDetailMVO_ = siteGroupDetailMVO;
        m_strSuperVisor_ = m_strSuperVisor;
        m_seqAccountAndName_ = m_seqAccountAndName;
    }


    public void setSiteGroupDetailMVO(SiteGroupDetailMVO siteGroupDetailMVO){
      this.siteGroupDetailMVO_ = siteGroupDetailMVO;
    }

    public void setStrSuperVisor(String m_strSuperVisor){
      this.m_strSuperVisor_ = m_strSuperVisor;
    }

    public void setSeqAccountAndName(SequencedHashMap<String,String> m_seqAccountAndName){
      this.m_seqAccountAndName_ = m_seqAccountAndName;
    }

    public SiteGroupDetailMVO getSiteGroupDetailMVO(){
      return this.siteGroupDetailMVO_;
    }

    public String getStrSuperVisor(){
       return this.m_strSuperVisor_;
    }

    public SequencedHashMap<String,String> getSeqAccountAndName(){
       return this.m_seqAccountAndName_;
    }
}
