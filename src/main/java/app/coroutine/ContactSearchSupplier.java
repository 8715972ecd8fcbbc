/*
 * Produces one contact-search list entry chosen by index: 0 builds a result telling the user that
 * contact access is missing, with an icon and a ClickAction bound to the host, and any other index
 * builds an ItemHolder wrapping a plain result titled with the contacts string.
 */
package app.coroutine;

import bitpit.launcher.R;

public final class ContactSearchSupplier implements ValueSource {
    public final int index;
    public final ContactSearchHost owner;

    public ContactSearchSupplier(ContactSearchHost owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        switch (this.index) {
            case 0:
                ContactSearchHost contactSearchHost = this.owner;
                return SearchResultFactory.create(contactSearchHost.context, R.string.contact_search_contacts_inaccessible, null, 0, R.string.missing_permission, null, R.drawable.ic_ip_act_user_circled, null, null, true, SearchType.SEARCH, 0L, new ClickAction(contactSearchHost, 1), 2486);
            default:
                return new ItemHolder(new SearchResult(0, this.owner.resources.getString(R.string.contacts), 0L, 0, 29));
        }
    }
}
