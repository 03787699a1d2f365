/**
 * Second item of the list screen: the screen's own back action.
 */
class TertiaryRequestItem extends AltRequestItem
{
    TertiaryRequestItem(ListScreen target, String label, int position)
    {
        super(target, label, position);
    }
}
