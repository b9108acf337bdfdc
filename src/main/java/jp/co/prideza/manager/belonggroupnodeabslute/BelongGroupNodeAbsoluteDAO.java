/*
 * Declares one query that takes a group ID and that group's SiteGroupDetailMVO and returns node
 * identifiers as strings, possibly throwing QueryRunnerException.
 */
package jp.co.prideza.manager.belonggroupnodeabslute;

import java.util.List;

import jp.co.prideza.exception.queryrunner.QueryRunnerException;
import jp.co.prideza.manager.ImplBaseDAO;
import jp.co.prideza.manager.account.group.SiteGroupDetailMVO;

public interface BelongGroupNodeAbsoluteDAO extends ImplBaseDAO {
  public List<String> getListNotBelongNodeAbsolute(final String groupID, final SiteGroupDetailMVO detailMVO)
      throws QueryRunnerException;
}
