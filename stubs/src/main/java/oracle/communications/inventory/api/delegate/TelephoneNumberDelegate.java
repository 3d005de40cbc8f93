// Stand-in for the inventory server's telephone number API delegate.
package oracle.communications.inventory.api.delegate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.xmlbeans.TelephoneNumberType;

/**
 * The API delegate for telephone numbers: the generic delegate over TelephoneNumber and the xmlbeans
 * TelephoneNumberType. A number given as a range (rangeFrom to rangeTo, digits) is created as one
 * telephone number per number in the range, each named and identified by its number.
 */
public class TelephoneNumberDelegate extends BaseEntityDelegate<TelephoneNumber, TelephoneNumberType> {

	public TelephoneNumberDelegate() {
		super(TelephoneNumber.class, TelephoneNumberType.class);
	}

	@Override
	protected List<TelephoneNumberType> expand(TelephoneNumberType entity) {
		String from = entity.getRangeFrom();
		String to = entity.getRangeTo();
		if (isBlank(from) || isBlank(to) || !from.trim().matches("\\d+") || !to.trim().matches("\\d+")) {
			return super.expand(entity);
		}
		from = from.trim();
		to = to.trim();
		List<TelephoneNumberType> result = new ArrayList<TelephoneNumberType>();
		int width = Math.max(from.length(), to.length());
		BigInteger last = new BigInteger(to);
		for (BigInteger n = new BigInteger(from); n.compareTo(last) <= 0; n = n.add(BigInteger.ONE)) {
			String number = String.format("%0" + width + "d", n);
			TelephoneNumberType one = (TelephoneNumberType) entity.copy();
			one.unsetRangeFrom();
			one.unsetRangeTo();
			one.setId(number);
			one.setName(number);
			result.add(one);
		}
		return result;
	}
}
