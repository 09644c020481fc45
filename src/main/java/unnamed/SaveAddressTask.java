/*
 * Worker-thread half of saving an address, started by SaveAddressClickListener after the form is
 * copied into the view's ReceiverInfo. In modify mode it sends the receiver through
 * NetUtil.updateReceiver and finishes with result 10001. Otherwise it builds an add request URL,
 * parses the reply into SaveAddressResult and finishes with result 10003. Failures post an error
 * task to the UI handler, and the progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressTask
    implements Runnable
{

    final SaveAddressClickListener clickListener;

    SaveAddressTask(SaveAddressClickListener saveaddressclicklistener)
    {
        clickListener = saveaddressclicklistener;
    }

    public final void run()
    {
        try
        {
            if(WeShopReceiverAddressAddView.isModify(clickListener.view))
            {
                ContentResult contentresult = NetUtil.updateReceiver(WeShopReceiverAddressAddView.getActivity(clickListener.view), WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view));
                if(!contentresult.success)
                    WeShopReceiverAddressAddView.getUiHandler(clickListener.view).post(new ShowEditErrorTask(this, contentresult));
                else
                {
                    Intent intent1 = new Intent();
                    intent1.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view));
                    // AddressDetailResultListener takes 10001 with this ReceiverInfo and refreshes
                    // the detail screen.
                    WeShopReceiverAddressAddView.getActivity(clickListener.view).setResult(10001, intent1);
                    WeShopReceiverAddressAddView.getActivity(clickListener.view).finish();
                }
            } else
            {
                BaseActivity baseactivity = WeShopReceiverAddressAddView.getActivity(clickListener.view);
                ReceiverInfo receiverinfo = WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view);
                // Free-text fields go through the one-argument URLEncoder.encode, which uses the
                // platform default charset. Ids, areaCode, the phone fields and IsDefault are
                // appended as plain string forms, so a true flag becomes IsDefault=true. The
                // common parameters are appended last.
                String s = ServerConfig.getBaseUrl(baseactivity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension
                        + "?Province=" + receiverinfo.provinceId + "&City=" + receiverinfo.cityId + "&District=" + receiverinfo.districtId
                        + "&postCode=" + URLEncoder.encode(receiverinfo.postCode) + "&address=" + URLEncoder.encode(receiverinfo.address)
                        + "&receiverName=" + URLEncoder.encode(receiverinfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverinfo.mobileNumber)
                        + "&areaCode=" + receiverinfo.areaCode + "&phoneNumber=" + receiverinfo.phoneNumber + "&phoneExt=" + receiverinfo.phoneExt
                        + "&IsDefault=" + receiverinfo.isDefault + ServerConfig.getCommonParams(baseactivity);
                // The raw reply goes to the SaveAddressResult constructor, which supplies the
                // status and receiverId used below.
                SaveAddressResult saveaddressresult = new SaveAddressResult(HttpClient.request(baseactivity, s, 0, true, false));
                if(!saveaddressresult.status.success)
                    WeShopReceiverAddressAddView.getUiHandler(clickListener.view).post(new ShowSaveErrorTask(this, saveaddressresult));
                else
                {
                    Intent intent = new Intent();
                    // The server-assigned id is stored before the ReceiverInfo is attached, so the
                    // caller receives the new receiver with its id.
                    WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view).id = saveaddressresult.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view));
                    // 10003 is the result that makes AddressMgtResultListener reload the list.
                    WeShopReceiverAddressAddView.getActivity(clickListener.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(clickListener.view).finish();
                }
            }
            // Reached after either branch. On failure, the dialog is dismissed here while the
            // error task is still queued on the UI handler.
            clickListener.view.progressDialog.dismiss();
        }
        catch(Exception exception)
        {
            clickListener.view.progressDialog.dismiss();
            exception.printStackTrace();
        }
    }
}
