package jp.co.prideza.event.maintenance.ledger.custom;

import java.util.ArrayList;
import java.util.HashSet;

import jp.co.prideza.event.base.ForwardEvent;
import jp.co.prideza.event.base.ItemSetupEVO;
import jp.co.prideza.event.base.TableListEVO;
import jp.co.prideza.event.common.fieldselect.FieldSelectInfoEVO;
import jp.co.prideza.event.util.MessageInfo;

/**
 * <p>description : Immobilization class (fixed asset ledger) customized ledger 項目設定 项目选择 Forward class.<br>
 * <p>file       : CustomFieldSelectEvent.java<br>
 */
public class CustomFieldSelectEvent extends ForwardEvent {

	/**
	 * Prepares the field selection, excluding fields already in the custom ledger.
	 * @return message info for the forward
	 */
	@Override
    public MessageInfo execute() {

		// Requires CustomEditEVO in the session. Without it, the next line throws.
		CustomEditEVO customEditEVO = (CustomEditEVO)this.session.getAttribute( "CustomEditEVO" );
		TableListEVO tableListEVO = customEditEVO.getTableListEVO(); //Table name ComboBox materials

		ArrayList<ItemSetupEVO> lstItemSetupEVO = customEditEVO.getDetailList();
		FieldSelectInfoEVO fieldSelectInfoEVO = new FieldSelectInfoEVO();
		fieldSelectInfoEVO.setTableListEVO( tableListEVO );

		// Ledger ids already in the custom ledger are collected so the selection screen can leave
		// them out. Duplicate ids collapse into one entry, and an empty list excludes nothing.
		HashSet<String> hsWithout = new HashSet<String>();
		for( int i=0, j=lstItemSetupEVO.size(); i<j; i++ ){
			ItemSetupEVO itemSetupEVO = lstItemSetupEVO.get( i );
			hsWithout.add( itemSetupEVO.getLedgerId() );
		}
		fieldSelectInfoEVO.setWithout( hsWithout );
		
		this.session.setAttribute( "FieldSelectInfoEVO", fieldSelectInfoEVO );
		// Clears any ItemSetupEVO left in the session before the selection is shown.
		this.session.removeAttribute( "ItemSetupEVO" );

		return this.msg;
	}
}
