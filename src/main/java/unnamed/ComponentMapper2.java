/*
 * Turns a settings section into display content and pairs each piece of content with a renderer
 * delegate. mapSection, and convert, which casts its source to a SettingsSection, parses each
 * SettingsContent by its type into a typed LabeledContent through parseComponent. When the section
 * has a title, an ItemGroup header comes first. mapAll and mapComponents then send each
 * LabeledContent, by runtime class, through mapComponent to a per-type map method, which looks up
 * its delegate in the locator and wraps data and delegate in a PinwheelDataItem. mapGroup gathers
 * all mapped items into one DefaultCardGroup item, and the locator, fixed in the constructor, is
 * the only shared state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ComponentMapper2 {
    /**
     * Queried on every map call; nothing in this class caches the delegates it returns.
     */
    public final ClassMap locator;

    /**
     * Dereferencing the argument rejects a null ClassMap at construction rather than at the first
     * lookup.
     */
    public ComponentMapper2(ClassMap classMap) {
        classMap.getClass();
        this.locator = classMap;
    }

    public final PinwheelDataItem mapActionable(ActionableItem data) {
        // GenericRenderer is shared by actionable, dialog, navigation, share and web-link items,
        // and by every deep link except the login one.
        DelegateAdapter delegate = this.locator.getDelegate(GenericRenderer.class);
        // Dereferencing the lookup result makes a class with no registered delegate throw
        // NullPointerException here, in the mapper, rather than later.
        delegate.getClass();
        // The cast throws ClassCastException if the returned delegate is not a GenericRenderer.
        return new PinwheelDataItem(data, (GenericRenderer) delegate);
    }

    public final PinwheelDataItem mapAuthentication(AuthenticationTextContent data) {
        DelegateAdapter delegate = this.locator.getDelegate(AuthenticationRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (AuthenticationRenderer) delegate);
    }

    /**
     * The BannerRenderer lookup and its check still run, so a missing registration fails here. The
     * returned item, however, carries a null delegate.
     */
    public final PinwheelDataItem mapBanner(BannerItem data) {
        DelegateAdapter delegate = this.locator.getDelegate(BannerRenderer.class);
        delegate.getClass();
        Checks.check(delegate);
        return new PinwheelDataItem(data, null);
    }

    public final PinwheelDataItem mapDialog(DialogContent data) {
        DelegateAdapter delegate = this.locator.getDelegate(GenericRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (GenericRenderer) delegate);
    }

    public final PinwheelDataItem mapItemGroup(ItemGroup data) {
        DelegateAdapter delegate = this.locator.getDelegate(ItemGroupRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (ItemGroupRenderer) delegate);
    }

    public final PinwheelDataItem mapNavigation(NavigationItem data) {
        DelegateAdapter delegate = this.locator.getDelegate(GenericRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (GenericRenderer) delegate);
    }

    public final PinwheelDataItem mapOptions(OptionContent data) {
        // Option content is paired with the radio-group delegate.
        DelegateAdapter delegate = this.locator.getDelegate(RadioGroupSettingDelegate.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (RadioGroupSettingDelegate) delegate);
    }

    public final PinwheelDataItem mapPage(PageItem data) {
        DelegateAdapter delegate = this.locator.getDelegate(SettingsItemDelegate.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (SettingsItemDelegate) delegate);
    }

    public final PinwheelDataItem mapShare(ShareItem data) {
        DelegateAdapter delegate = this.locator.getDelegate(GenericRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (GenericRenderer) delegate);
    }

    public final PinwheelDataItem mapSoftwareLicense(SoftwareLicenseContent data) {
        DelegateAdapter delegate = this.locator.getDelegate(SoftwareLicenseRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (SoftwareLicenseRenderer) delegate);
    }

    public final PinwheelDataItem mapSupport(SupportItem data) {
        DelegateAdapter delegate = this.locator.getDelegate(SupportRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (SupportRenderer) delegate);
    }

    public final PinwheelDataItem mapTextInput(TextInputContent data) {
        DelegateAdapter delegate = this.locator.getDelegate(TextInputRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (TextInputRenderer) delegate);
    }

    public final PinwheelDataItem mapTextOnly(TextOnlyItem data) {
        DelegateAdapter delegate = this.locator.getDelegate(TextOnlyRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (TextOnlyRenderer) delegate);
    }

    public final PinwheelDataItem mapToggle(ToggleContent toggleContent) {
        DelegateAdapter delegate = this.locator.getDelegate(ToggleRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(toggleContent, (ToggleRenderer) delegate);
    }

    public final PinwheelDataItem mapWebLink(WebLinkContent data) {
        DelegateAdapter delegate = this.locator.getDelegate(GenericRenderer.class);
        delegate.getClass();
        return new PinwheelDataItem(data, (GenericRenderer) delegate);
    }

    /**
     * Example: a section titled "Audio" with two items yields three entries. The first is the
     * ItemGroup built from the section's id, title and description, followed by the two parsed
     * items. With an empty title it yields just the two items. A null title throws at length().
     */
    public final List mapSection(SettingsSection section) {
        if (section.getTitle().length() == 0) {
            Iterable items = (Iterable) section.getItems();
            ArrayList components = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
            // Every item must be a SettingsContent, or the cast in the loop throws
            // ClassCastException.
            for (Object item : items) {
                components.add(parseComponent((SettingsContent) item));
            }
            return components;
        }
        // A section with a title starts with an item group built from the section itself
        Collection header = (Collection) CollectionsKt.listOf(new ItemGroup(section.getId(), section.getTitle(), section.getDescription()));
        Iterable items = (Iterable) section.getItems();
        ArrayList components = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            components.add(parseComponent((SettingsContent) item));
        }
        // The header list is joined first, so the ItemGroup comes before the parsed items.
        return CollectionUtils.plus(header, components);
    }

    /**
     * Any SettingsSource that is not a SettingsSection makes the cast throw ClassCastException.
     */
    public List convert(SettingsSource source) {
        source.getClass();
        return mapSection((SettingsSection) source);
    }

    /**
     * Every element must be non-null and a LabeledContent. An empty list makes mapComponents
     * return null, and the check on the result turns that into a NullPointerException, so callers
     * must pass at least one item.
     */
    public PinwheelDataItem mapAll(List list) {
        list.getClass();
        ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            item.getClass();
            items.add((LabeledContent) item);
        }
        PinwheelDataItem result = mapComponents(items);
        result.getClass();
        return result;
    }

    /**
     * Compares the raw string first with CENTER's value, then with RIGHT's. Any other string falls
     * back to LEFT.
     */
    public final Alignment2 parseAlignment(String alignment) {
        Alignment2 center = Alignment2.CENTER;
        if (ObjectEquality.equal(center.getValue(), alignment)) {
            return center;
        }
        Alignment2 right = Alignment2.RIGHT;
        return ObjectEquality.equal(right.getValue(), alignment) ? right : Alignment2.LEFT;
    }

    /**
     * The first matching instanceof wins, so if one content class extends another, the earlier
     * test decides which map method runs. A null argument, or content of a class not listed,
     * matches no test and reaches Unreachable.unreachable(). Null is returned only if that call
     * returns.
     */
    public final PinwheelDataItem mapComponent(LabeledContent data) {
        if (data instanceof PageItem) {
            return mapPage((PageItem) data);
        }
        if (data instanceof WebLinkContent) {
            return mapWebLink((WebLinkContent) data);
        }
        if (data instanceof DeepLinkContent) {
            return mapDeeplink((DeepLinkContent) data);
        }
        if (data instanceof TextOnlyItem) {
            return mapTextOnly((TextOnlyItem) data);
        }
        if (data instanceof ItemGroup) {
            return mapItemGroup((ItemGroup) data);
        }
        if (data instanceof ToggleContent) {
            return mapToggle((ToggleContent) data);
        }
        if (data instanceof TextInputContent) {
            return mapTextInput((TextInputContent) data);
        }
        if (data instanceof OptionContent) {
            return mapOptions((OptionContent) data);
        }
        if (data instanceof AuthenticationTextContent) {
            return mapAuthentication((AuthenticationTextContent) data);
        }
        if (data instanceof BannerItem) {
            return mapBanner((BannerItem) data);
        }
        if (data instanceof SoftwareLicenseContent) {
            return mapSoftwareLicense((SoftwareLicenseContent) data);
        }
        if (data instanceof ActionableItem) {
            return mapActionable((ActionableItem) data);
        }
        if (data instanceof SupportItem) {
            return mapSupport((SupportItem) data);
        }
        if (data instanceof NavigationItem) {
            return mapNavigation((NavigationItem) data);
        }
        if (data instanceof ShareItem) {
            return mapShare((ShareItem) data);
        }
        if (data instanceof DialogContent) {
            return mapDialog((DialogContent) data);
        }
        if (data instanceof DeviceTextSettingsContent) {
            return mapDeviceText((DeviceTextSettingsContent) data);
        }
        Unreachable.unreachable();
        return null;
    }

    /**
     * Maps every element through mapComponent in list order and wraps the results in one card
     * group item.
     */
    public final PinwheelDataItem mapComponents(List components) {
        Iterable iterable = components;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapComponent((LabeledContent) it.next()));
        }
        // An empty input gives null rather than an empty group.
        List emptyListToNull = arrayList.isEmpty() ? null : arrayList;
        if (emptyListToNull != null) {
            return mapGroup(emptyListToNull);
        }
        return null;
    }

    public final PinwheelDataItem mapDeeplink(DeepLinkContent data) {
        if (ObjectEquality.equal(data.getUrl(), "account://loginAndRegister")) {
            DelegateAdapter delegate = this.locator.getDelegate(LoginRenderer.class);
            delegate.getClass();
            return new PinwheelDataItem(data, (LoginRenderer) delegate);
        }
        DelegateAdapter delegate2 = this.locator.getDelegate(GenericRenderer.class);
        delegate2.getClass();
        return new PinwheelDataItem(data, (GenericRenderer) delegate2);
    }

    /**
     * Builds one typed content object from the generic settings record by switching on its
     * ContentType4, copying only the fields each type uses. The Banner, SoftwareLicense,
     * Actionable, Navigation, Share, Dialog and DeviceTextSettings results are not given the type.
     * A null type throws NullPointerException at the switch.
     */
    public final LabeledContent parseComponent(SettingsContent data) {
        ArrayList optionItems = null;
        String shareUrl = "";
        switch (data.getType()) {
            case Options: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                String defaultValue = data.getDefault();
                List<OptionData> options = data.getOptions();
                // Missing options stay null instead of becoming an empty list.
                if (options != null) {
                    optionItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(options, 10));
                    Iterator it = options.iterator();
                    while (it.hasNext()) {
                        optionItems.add(mapOption((OptionData) it.next()));
                    }
                }
                return new OptionContent(id, null, null, type, title, defaultValue, optionItems);
            }
            case WebLink: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                String url = data.getUrl();
                boolean urlNeedsAuthorization = data.getUrlNeedsAuthorization();
                boolean showChevron = data.getShowChevron();
                return new WebLinkContent(id, type, title, url, urlNeedsAuthorization, showChevron);
            }
            case Deeplink: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                String subTitle = data.getSubTitle();
                String url = data.getUrl();
                return new DeepLinkContent(id, type, title, subTitle, url);
            }
            case Toggle: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                String defaultValue = data.getDefault();
                // A null default stays null. Otherwise Boolean.parseBoolean gives true only for
                // "true" in any letter case, so "TRUE" maps to true, while "yes" or "1" map to
                // false.
                return new ToggleContent(id, type, title, defaultValue != null ? Boolean.valueOf(Boolean.parseBoolean(defaultValue)) : null);
            }
            case TextInput: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                String defaultValue = data.getDefault();
                return new TextInputContent(id, type, title, defaultValue);
            }
            case TextOnly: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                // The title position string picks the alignment, which is LEFT unless the string
                // matches the center or right value.
                Alignment2 alignment = parseAlignment(data.getTitlePosition());
                boolean showAdditionalSpacing = data.getShowAdditionalSpacing();
                Integer textThemeOverride = data.getTextThemeOverride();
                return new TextOnlyItem(id, type, title, alignment, showAdditionalSpacing, textThemeOverride);
            }
            case Page: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                // PageItem takes the type before the id, unlike the other constructors in this
                // switch.
                return new PageItem(type, id, title, data.getSubTitle(), data.getPage());
            }
            case Authentication: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                Alignment2 alignment = parseAlignment(data.getTitlePosition());
                return new AuthenticationTextContent(id, type, title, alignment);
            }
            case Banner: {
                String id = data.getId();
                String url = data.getUrl();
                return new BannerItem(id, url);
            }
            case SoftwareLicense: {
                String id = data.getId();
                String title = data.getTitle();
                String subTitle = data.getSubTitle();
                String url = data.getUrl();
                boolean showChevron = data.getShowChevron();
                return new SoftwareLicenseContent(id, title, subTitle, url, showChevron);
            }
            case Actionable:
                return new ActionableItem(data.getId(), data.getTitle(), data.getSubTitle());
            case Support: {
                String id = data.getId();
                ContentType4 type = data.getType();
                String title = data.getTitle();
                data.getContactSupport();
                data.getContactSupport();
                data.getContactSupport();
                data.getContactSupport();
                return new SupportItem(id, type, title, "", "", "", "");
            }
            case Navigation: {
                String id = data.getId();
                String title = data.getTitle();
                String subTitle = data.getSubTitle();
                String url = data.getUrl();
                // A missing navigation URL becomes an empty string.
                if (url == null) {
                    url = "";
                }
                boolean showChevron = data.getShowChevron();
                return new NavigationItem(id, title, subTitle, url, showChevron);
            }
            case Share: {
                String id = data.getId();
                String title = data.getTitle();
                String url = data.getUrl();
                // shareUrl starts as an empty string, so a null URL leaves the share item with an
                // empty one.
                if (url != null) {
                    shareUrl = url;
                }
                boolean showChevron = data.getShowChevron();
                return new ShareItem(id, title, shareUrl, showChevron);
            }
            case Dialog: {
                String id = data.getId();
                String title = data.getTitle();
                return new DialogContent(id, title, data.getDialogInformation());
            }
            case DeviceTextSettings: {
                String id = data.getId();
                String title = data.getTitle();
                String subTitle = data.getSubTitle();
                String url = data.getUrl();
                if (url == null) {
                    url = "";
                }
                // The final constructor argument is always false for device text content built
                // here.
                return new DeviceTextSettingsContent(id, title, subTitle, url, false);
            }
            // Any type without a case here reaches Unreachable.unreachable(), and null is returned
            // only if that call returns.
            default:
                Unreachable.unreachable();
                return null;
        }
    }

    public final PinwheelDataItem mapDeviceText(DeviceTextSettingsContent data) {
        // As with banners, the NullParentBase lookup and check run, but the item is built with a
        // null delegate.
        DelegateAdapter delegate = this.locator.getDelegate(NullParentBase.class);
        delegate.getClass();
        Checks.check(delegate);
        return new PinwheelDataItem(data, null);
    }

    public final PinwheelDataItem mapGroup(List components) {
        // The group id is the decimal text of the list's hashCode, so a hash of -17 gives "-17",
        // and lists whose elements are equal get equal ids.
        String string = String.valueOf(components.hashCode());
        // The group uses the default orientation and an empty content type, and its last two
        // arguments are null.
        CardGroup cardGroup = new DefaultCardGroup(string, new CardOrientation.Default(), new LabeledContent.EmptyContentType(), components, null, null);
        DelegateAdapter delegate = this.locator.getDelegate(GroupedCardViewBinder.class);
        delegate.getClass();
        return new PinwheelDataItem(cardGroup, (GroupedCardViewBinder) delegate);
    }

    /**
     * Copies only the id, title and description of an option.
     */
    public final OptionItem mapOption(OptionData data) {
        String id = data.getId();
        String title = data.getTitle();
        String description = data.getDescription();
        return new OptionItem(id, title, description);
    }
}
